/*
 * Defines the sendCode and loginOfCode calls at each MVP layer. The Presenter takes a request
 * object, the Model turns it into an Observable, and the View method of the same name receives the
 * emitted result.
 */
package com.ralmeDex.milvp.mvp.contract

import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.bean.LoginBean
import com.ralmeDex.milvp.request.LoginRequest
import com.ralmeDex.milvp.request.SendCodeRequest
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.mvp.IModel
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

import io.reactivex.Observable

interface LoginContract {


    interface View: IView {

        fun sendCode(bean: BaseBean)

        fun loginOfCode(bean: AuditHttpResult<LoginBean>)

    }
    interface Model: IModel {

        fun sendCode(request: SendCodeRequest): Observable<BaseBean>

        /**
         * Unlike sendCode's plain BaseBean, the login result arrives wrapped in AuditHttpResult
         * carrying a LoginBean.
         */
        fun loginOfCode(request: LoginRequest): Observable<AuditHttpResult<LoginBean>>

    }

    interface Presenter: IPresenter<View> {

        fun sendCode(request: SendCodeRequest)

        fun loginOfCode(request: LoginRequest)

    }

}
