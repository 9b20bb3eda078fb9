/*
 * Declares the message presenter. Beyond the base presenter, it only supplies a MessageModel as
 * its contract model.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.MessageContract
import com.ralmeDex.milvp.mvp.model.MessageModel
import com.priroria.baselibs.mvp.BasePresenter

class MessagePresenter : BasePresenter<MessageContract.Model, MessageContract.View>(), MessageContract.Presenter {

    override fun createModel(): MessageContract.Model {
        return MessageModel()
    }

}
