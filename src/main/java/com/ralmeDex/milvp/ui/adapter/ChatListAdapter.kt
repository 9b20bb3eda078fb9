/*
 * Writes each String straight into sendMsgtext. There is one layout and no view type, so every
 * entry looks like a sent text message.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R

class ChatListAdapter(val activity: Activity, datas: java.util.ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_audit_chat_send_msg_text, datas) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.sendMsgtext, item)
    }
}
