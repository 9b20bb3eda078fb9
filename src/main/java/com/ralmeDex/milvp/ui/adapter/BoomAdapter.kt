/*
 * Turns each HomeFindBean into an item_audit_boom row. BaseQuickAdapter calls convert on every
 * bind, and convert loads the portrait URL with Glide and writes the name and age text.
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

class BoomAdapter(val activity: Activity, datas: ArrayList<HomeFindBean>) :
    BaseQuickAdapter<HomeFindBean, BaseViewHolder>(R.layout.item_audit_boom, datas) {

    override fun convert(helper: BaseViewHolder, item: HomeFindBean) {

        val itemBoomImg = helper.getView<ImageView>(R.id.itemBoomImg)
        // A new CornerTransform is built from dp2px(20f) on every bind. The same one goes into the
        // Glide chain, after centerCrop.
        val corner = CornerTransform(activity, CommonUtil.dp2px(activity, 20f).toFloat())
        Glide.with(activity).load(item.portrait).centerCrop()
            .placeholder(R.drawable.icon_audit_home_menu_placeholder).transform(corner).into(itemBoomImg)

        helper.setText(R.id.itemBoomName, item.name)
        helper.setText(R.id.itemBoomAge, item.age)
    }
}
