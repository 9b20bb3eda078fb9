/*
 * Handles the two login requests: sending a code and logging in with a code. Both go through the
 * contract model, and each emitted result goes to the matching view method.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.LoginContract
import com.ralmeDex.milvp.mvp.model.LoginModel
import com.ralmeDex.milvp.request.LoginRequest
import com.ralmeDex.milvp.request.SendCodeRequest
import com.priroria.baselibs.ext.subscribe
import com.priroria.baselibs.mvp.BasePresenter

class LoginPresenter : BasePresenter<LoginContract.Model, LoginContract.View>(), LoginContract.Presenter {

    override fun sendCode(request: SendCodeRequest) {
        // If mModel is null, the request is skipped and the view hears nothing. A view that is
        // gone by the time the result arrives is skipped too.
        mModel?.sendCode(request)?.subscribe(mView,{
            mView?.sendCode(it)
        })
    }

    override fun loginOfCode(request: LoginRequest) {
        mModel?.loginOfCode(request)?.subscribe(mView, {
            mView?.loginOfCode(it)
        })
    }

    /**
     * Supplies the LoginModel that both calls above reach through mModel.
     */
    override fun createModel(): LoginContract.Model? = LoginModel()
}
