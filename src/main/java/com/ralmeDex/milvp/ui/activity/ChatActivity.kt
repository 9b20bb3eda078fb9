package com.ralmeDex.milvp.ui.activity

import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.HomeFindBean
import com.ralmeDex.milvp.ui.adapter.ChatListAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.priroria.baselibs.utils.UserPreference
import com.priroria.basesample.constants.AppConstants
import kotlinx.android.synthetic.main.activity_audit_chat.*

class ChatActivity : AppCompatActivity() {
    // Defaults to 0 when the extra is missing, and also forms the preference key.
    var id = 0
    var msgs = ""
    var bean: HomeFindBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_chat)

        id = intent.getIntExtra("id", 0)
        bean = AuditTagUtil.findBean(id)

        if (bean != null) {
            chatTitle.setText(bean!!.name)
        }


        // For id 7 this reads key user7, and any stored value is cast to String.
        val savedMsgs = UserPreference.getAll()["user$id"]
        if (savedMsgs != null) {
            msgs = savedMsgs as String
        }


        val msgList = ArrayList<String>()
        // An empty saved string yields no rows instead of one blank row from split.
        if (msgs.isNotEmpty()) {
            val items = msgs.split("/*")
            for (item in items) {
                msgList.add(item)
            }
        }
        chatList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val chatListAdapter = ChatListAdapter(this, msgList)
        chatList.adapter = chatListAdapter

        chatBtnSend.setOnClickListener {
            val msg = chatText.text.toString()
            val len = msg.length
            if (len > 0) {
                chatListAdapter.addData(msg)
                if (msgs.isNotEmpty()) {
                    msgs += "/*$msg"


                } else {
                    msgs += msg

                    if (AppConstants.chatList.isNotEmpty()) {
                        AppConstants.chatList += ",$id"
                    } else {
                        AppConstants.chatList += "$id"
                    }
                }

                UserPreference.saveValue("user$id", msgs)
                chatText.setText(Editable.Factory.getInstance().newEditable(""))
            }


        }

        msgReturn.setOnClickListener {
            finish()
        }
    }
}
