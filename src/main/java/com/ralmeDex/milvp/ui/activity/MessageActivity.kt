/*
 * Shows the message screen: a vertical list of messages from AuditTagUtil.getMsgData, with buttons
 * that open BoomActivity in two modes.
 */
package com.ralmeDex.milvp.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.MessageContract
import com.ralmeDex.milvp.mvp.presenter.MessagePresenter
import com.ralmeDex.milvp.ui.adapter.MsgListAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.priroria.baselibs.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_audit_message.*

class MessageActivity : BaseMvpActivity<MessageContract.View, MessageContract.Presenter>(),
    MessageContract.View {
    override fun createPresenter(): MessageContract.Presenter = MessagePresenter()
    override fun attachLayoutRes() = R.layout.activity_audit_message
    override fun start() {
        msgReturn.setOnClickListener {
            finish()
        }
        // BoomActivity is opened with the boolean extra "type": true from this button and false
        // from msgBoomMe.
        msgBoomTo.setOnClickListener {
            val intent  = Intent(this,BoomActivity::class.java)
            intent.putExtra("type",true)
            startActivity(intent)
        }
        msgBoomMe.setOnClickListener {
            val intent  = Intent(this,BoomActivity::class.java)
            intent.putExtra("type",false)
            startActivity(intent)
        }
        msgList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        val msgAdapter = MsgListAdapter(this, AuditTagUtil.getMsgData())
        // Opens ChatActivity for the tapped row, passing that item's id under "id". It reads from
        // the adapter's own data list by position.
        msgAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this,ChatActivity::class.java)
            intent.putExtra("id",msgAdapter.data[position].id )
            startActivity(intent)
        }
        msgList.adapter = msgAdapter
    }
}
