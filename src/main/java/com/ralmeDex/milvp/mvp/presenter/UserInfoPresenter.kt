/*
 * Uploads images through the contract model, either as plain pictures or as the portrait, and
 * sends profile changes through a separate update model. Results go to three distinct view
 * methods.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.UserInfoContract
import com.ralmeDex.milvp.mvp.model.UpdateUserInfoModel
import com.ralmeDex.milvp.mvp.model.UserInfoModel
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.request.UploadRequest
import com.priroria.baselibs.ext.subscribe
import com.priroria.baselibs.mvp.BasePresenter

class UserInfoPresenter : BasePresenter<UserInfoContract.Model, UserInfoContract.View>(),
    UserInfoContract.Presenter {

    override fun createModel(): UserInfoContract.Model {
        return UserInfoModel()
    }

    override fun uploadImg(request: UploadRequest) {
        mModel?.uploadImg(request)?.subscribe(mView,{
            // Only non-null response data is forwarded, unchanged, to the view's uploadImg.
            it.data?.let { it1 -> mView?.uploadImg(it1) }
        })
    }

    // The portrait goes through the same image upload call as other pictures
    override fun uploadPortrait(request: UploadRequest) {
        mModel?.uploadImg(request)?.subscribe(mView,{
            // Non-null data is copied into a new mutable list with toMutableList before it reaches
            // uploadPortrait, so the view can change that list without touching the response.
            it.data?.let { it1 -> mView?.uploadPortrait(it1.toMutableList()) }
        })
    }

    override fun updateUserInfo(request: UpdateUserInfoRequest) {
        // A fresh UpdateUserInfoModel handles this call instead of mModel. Nothing is subscribed
        // if it returns null.
        UpdateUserInfoModel().updateUserInfo(request)
            ?.subscribe(mView, {
                mView?.updateUserInfo(it)
                 })
    }
}
