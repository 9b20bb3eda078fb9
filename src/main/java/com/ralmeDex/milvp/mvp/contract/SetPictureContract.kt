/*
 * Declares image upload and user-info update for SetPicture. Only the upload has a Model method,
 * while updateUserInfo exists on the Presenter and View alone.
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

interface SetPictureContract {


    interface View: IView {

        /**
         * The View receives the bare List<String>, whereas the Model's uploadImg emits it wrapped
         * in AuditHttpResult.
         */
        fun uploadImg(bean: List<String>)

        fun updateUserInfo(bean: BaseBean)

    }
    interface Model: IModel {
        fun uploadImg(request: UploadRequest): Observable<AuditHttpResult<List<String>>>
    }

    interface Presenter: IPresenter<View> {

        fun uploadImg(request: UploadRequest)

        fun updateUserInfo(request: UpdateUserInfoRequest)
    }

}
