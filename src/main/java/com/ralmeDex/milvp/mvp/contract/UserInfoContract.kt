/*
 * Declares image upload, portrait upload and user-info update for UserInfo. The Model has only
 * uploadImg, and its AuditHttpResult<List<String>> holds the list that the View's callbacks
 * receive.
 */
package com.ralmeDex.milvp.mvp.contract

import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.request.UploadRequest
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.mvp.IModel
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

import io.reactivex.Observable

interface UserInfoContract {


    interface View: IView {

        fun uploadImg(bean: List<String>)

        /**
         * Takes a MutableList, while uploadImg takes a read-only List.
         */
        fun uploadPortrait(bean: MutableList<String>)

        fun updateUserInfo(bean: BaseBean)

    }
    interface Model: IModel {

        fun uploadImg(request: UploadRequest): Observable<AuditHttpResult<List<String>>>


    }

    interface Presenter: IPresenter<View> {

        fun uploadImg(request: UploadRequest)

        fun uploadPortrait(request: UploadRequest)

        fun updateUserInfo(request: UpdateUserInfoRequest)

    }

}
