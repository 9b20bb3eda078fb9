/*
 * Lists conversations. Each row shows the portrait, the name and the last stored message. The
 * message history is read from UserPreference under the key "user" plus the item's id.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.HomeFindBean
import com.ralmeDex.milvp.util.CornerTransform
import com.priroria.baselibs.utils.CommonUtil
import com.priroria.baselibs.utils.UserPreference
import java.util.ArrayList

class MsgListAdapter(val activity: Activity, datas: java.util.ArrayList<HomeFindBean>) :
    BaseQuickAdapter<HomeFindBean, BaseViewHolder>(R.layout.item_audit_msg, datas) {

    override fun convert(helper: BaseViewHolder, item: HomeFindBean) {
        val itemBoomImg = helper.getView<ImageView>(R.id.itemBoomImg)
        val corner = CornerTransform(activity, CommonUtil.dp2px(activity, 28f).toFloat())
        Glide.with(activity).load(item.portrait).centerCrop()
            .placeholder(R.drawable.icon_audit_home_menu_placeholder).transform(corner).into(itemBoomImg)

        helper.setText(R.id.itemMsgName, item.name)
        // Stored messages are joined by "/*"; the last one is shown
        val chatMsg = UserPreference.getAll()["user" + item.id] as String? ?: ""
        var array = ArrayList<String>()
        if (chatMsg.length > 0) {
            for (s in chatMsg.split("/*")) {
                array.add(s)
            }
        }
        helper.setText(R.id.itemMsgText, if (array.isEmpty()) "" else array[array.size - 1])
    }
}
