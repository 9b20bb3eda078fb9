/*
 * Implements the SetPicture upload by turning an UploadRequest into a file request body and
 * sending it through MainRetrofit.service.
 */
package com.ralmeDex.milvp.mvp.model

import com.welbetec.greenchat.http.MainRetrofit
import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.mvp.contract.SetPictureContract
import com.ralmeDex.milvp.request.UploadRequest
import com.priroria.baselibs.mvp.BaseModel
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.basesample.constants.ServerConstants

import io.reactivex.Observable

/**
 *<p>描述：设置头像Model</p>
 */
class SetPictureModel : BaseModel(), SetPictureContract.Model {

    /**
     * Passes json, fileParam, path and type to EntityUtils.toFileBody in that order, then sends
     * the body to AUDIT_UPLOAD_IMG.
     */
    override fun uploadImg(request: UploadRequest): Observable<AuditHttpResult<List<String>>> =
            MainRetrofit.service.uploadImg(ServerConstants.AUDIT_UPLOAD_IMG,
                    EntityUtils.toFileBody(request.json, request.fileParam, request.path, request.type))

}
