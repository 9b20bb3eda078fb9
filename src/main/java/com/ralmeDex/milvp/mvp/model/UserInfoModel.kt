/*
 * Implements the UserInfo upload with the same MainRetrofit.service.uploadImg call and
 * EntityUtils.toFileBody arguments as SetPictureModel.
 */
package com.ralmeDex.milvp.mvp.model

import com.welbetec.greenchat.http.MainRetrofit
import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.mvp.contract.UserInfoContract
import com.ralmeDex.milvp.request.UploadRequest
import com.priroria.baselibs.mvp.BaseModel
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.basesample.constants.ServerConstants

import io.reactivex.Observable

class UserInfoModel : BaseModel(), UserInfoContract.Model {


    /**
     * The arguments go to toFileBody in the order json, fileParam, path, type, and the result is
     * sent to AUDIT_UPLOAD_IMG.
     */
    override fun uploadImg(request: UploadRequest): Observable<AuditHttpResult<List<String>>> {
        return MainRetrofit.service.uploadImg(ServerConstants.AUDIT_UPLOAD_IMG,
                EntityUtils.toFileBody(request.json, request.fileParam, request.path, request.type))
    }
}
