/*
 * Groups the SelectSex MVP roles. The Presenter takes an UpdateUserInfoRequest, and the View
 * receives the resulting BaseBean via updateUserInfo. The Model adds nothing to IModel.
 */
package com.ralmeDex.milvp.mvp.contract

import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.mvp.IModel
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

interface SelectSexContract {


    interface View: IView {

        fun updateUserInfo(bean: BaseBean)
    }
    interface Model: IModel {

    }

    interface Presenter: IPresenter<View> {

        fun updateUserInfo(request: UpdateUserInfoRequest)
    }

}
