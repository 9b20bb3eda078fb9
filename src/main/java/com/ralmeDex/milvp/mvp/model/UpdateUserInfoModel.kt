/*
 * Sends a user-info update to AUDIT_UPDATA_USERINFO. It implements no contract Model, so callers
 * use it directly rather than through an interface.
 */
package com.ralmeDex.milvp.mvp.model

import com.welbetec.greenchat.http.MainRetrofit
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.mvp.BaseModel
import com.priroria.basesample.constants.ServerConstants

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class UpdateUserInfoModel : BaseModel() {

    fun updateUserInfo(request: UpdateUserInfoRequest): Observable<BaseBean> {
        // Sends request.userInfoVo as the body labelled application/json without passing it
        // through EntityUtils.
        return MainRetrofit.service.updateUserInfo(ServerConstants.AUDIT_UPDATA_USERINFO,
                RequestBody.create(
                        MediaType.parse("application/json"),
                        request.userInfoVo))
    }
}
