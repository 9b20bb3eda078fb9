/*
 * Implements the login Model. Each method converts its request with EntityUtils.entityToBody and
 * hands it to MainRetrofit.service together with a ServerConstants endpoint. It returns that
 * call's Observable untouched.
 */
package com.ralmeDex.milvp.mvp.model

import com.welbetec.greenchat.http.MainRetrofit
import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.bean.LoginBean
import com.ralmeDex.milvp.mvp.contract.LoginContract
import com.ralmeDex.milvp.request.LoginRequest
import com.ralmeDex.milvp.request.SendCodeRequest
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.mvp.BaseModel
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.basesample.constants.ServerConstants

import io.reactivex.Observable

class LoginModel : BaseModel(), LoginContract.Model {

    /**
     * Targets AUDIT_LOGIN_SEND_CODE and yields a plain BaseBean.
     */
    override fun sendCode(request: SendCodeRequest): Observable<BaseBean> =
            MainRetrofit.service.sendCode(ServerConstants.AUDIT_LOGIN_SEND_CODE, EntityUtils.entityToBody(request))

    /**
     * Targets AUDIT_USER_LOGIN and yields the LoginBean wrapped in AuditHttpResult.
     */
    override fun loginOfCode(request: LoginRequest): Observable<AuditHttpResult<LoginBean>> =
            MainRetrofit.service.loginOfCode(ServerConstants.AUDIT_USER_LOGIN, EntityUtils.entityToBody(request))


}
