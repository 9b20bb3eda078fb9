/*
 * Shows a list screen whose title and contents depend on the boolean type extra: when it is true,
 * entries from AuditTagUtil fill a BoomAdapter; otherwise the list stays empty. An empty-state
 * view appears whenever the list ends up with no entries.
 */
package com.ralmeDex.milvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.HomeFindBean
import com.ralmeDex.milvp.ui.adapter.BoomAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import kotlinx.android.synthetic.main.activity_audit_boom.*

class BoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_boom)


        // A missing extra reads as false, which gives the alternate title and an empty list.
        val type = intent.getBooleanExtra("type", false)
        if (type) {
            boomTitle.setText(R.string.msg_wdbd)
        } else boomTitle.setText(R.string.msg_wwbd)


        boomReturn.setOnClickListener {
            finish()
        }

        var boomBeans = ArrayList<HomeFindBean>()
        if (type) {
            boomBeans = AuditTagUtil.getBoomData()
        }

        boomList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val boomAdapter = BoomAdapter(this, boomBeans)
        boomList.adapter = boomAdapter


        // Checked after the adapter is set, so with type true but no entries from the util, the
        // empty view still shows.
        if (boomBeans.size == 0) {
            boomNoData.visibility = View.VISIBLE
        } else boomNoData.visibility = View.GONE


    }
}
