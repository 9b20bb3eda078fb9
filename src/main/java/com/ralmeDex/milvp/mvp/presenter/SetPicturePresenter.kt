/*
 * Uploads a picture through the contract model and saves profile changes through a separate
 * user-info update model. Each result is handed to its own view method.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.SetPictureContract
import com.ralmeDex.milvp.mvp.model.SetPictureModel
import com.ralmeDex.milvp.mvp.model.UpdateUserInfoModel
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.request.UploadRequest
import com.priroria.baselibs.ext.subscribe
import com.priroria.baselibs.mvp.BasePresenter

class SetPicturePresenter : BasePresenter<SetPictureContract.Model, SetPictureContract.View>(), SetPictureContract.Presenter {

    /**
     * The SetPictureModel returned here serves uploadImg through mModel, but not updateUserInfo.
     */
    override fun createModel(): SetPictureContract.Model? {
        return SetPictureModel()
    }

    override fun uploadImg(request: UploadRequest) {
       mModel?.uploadImg(request)?.subscribe(mView,{
           // Only a response with non-null data reaches the view; a null data field ends the call
           // silently.
           it.data?.let { it1 -> mView?.uploadImg(it1) }
       })
    }

    override fun updateUserInfo(request: UpdateUserInfoRequest) {
        // A new UpdateUserInfoModel is created for each update and bypasses mModel entirely.
        UpdateUserInfoModel().updateUserInfo(request)?.subscribe(mView, {
            mView?.updateUserInfo(it)
        })
    }
}
