/*
 * Sends the entered nickname as a user-info update and passes the emitted result back to the view.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.SetNickNameContract
import com.ralmeDex.milvp.mvp.model.UpdateUserInfoModel
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.priroria.baselibs.ext.subscribe
import com.priroria.baselibs.mvp.BasePresenter

class SetNickNamePresenter : BasePresenter<SetNickNameContract.Model, SetNickNameContract.View>(), SetNickNameContract.Presenter {

    override fun updateUserInfo(request: UpdateUserInfoRequest) {
        // Builds its own UpdateUserInfoModel instead of using mModel. A null return or a null view
        // means the view gets no callback.
        UpdateUserInfoModel().updateUserInfo(request)?.subscribe(mView, {
            mView?.updateUserInfo(it)
        })
    }
}
