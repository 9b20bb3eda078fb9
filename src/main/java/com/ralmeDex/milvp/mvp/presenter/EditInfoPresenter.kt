/*
 * Sends edit-info profile updates through a user-info update model and passes each emitted result
 * to the view.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.EditInfoContract
import com.ralmeDex.milvp.mvp.model.EditInfoModel
import com.ralmeDex.milvp.mvp.model.UpdateUserInfoModel
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.priroria.baselibs.ext.subscribe
import com.priroria.baselibs.mvp.BasePresenter

class EditInfoPresenter : BasePresenter<EditInfoContract.Model, EditInfoContract.View>(), EditInfoContract.Presenter {

    /**
     * Supplies an EditInfoModel as the contract model, but updateUserInfo below does not use it.
     */
    override fun createModel(): EditInfoContract.Model? {
        return EditInfoModel()
    }

    override fun updateUserInfo(request: UpdateUserInfoRequest) {
        // A new UpdateUserInfoModel is built on each call. If it returns null, nothing is
        // subscribed and the view gets no callback.
        UpdateUserInfoModel().updateUserInfo(request)?.subscribe(mView, {
            mView?.updateUserInfo(it)
        })
    }
}
