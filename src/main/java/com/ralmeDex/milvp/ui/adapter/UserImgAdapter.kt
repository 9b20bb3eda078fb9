/*
 * Binds each UserImgBean into a cell that shows either an add tile or a photo loaded by Glide,
 * center-cropped with rounded corners. The isadd flag decides which of the two views is visible.
 * Taps on the add view go out through the adapter's child-click listener.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.UserImgBean
import com.ralmeDex.milvp.util.CornerTransform
import com.priroria.baselibs.utils.CommonUtil

class UserImgAdapter(val activity: Activity, datas: MutableList<UserImgBean>) : BaseQuickAdapter<UserImgBean, BaseViewHolder>(R.layout.item_audit_user_img, datas) {

    override fun convert(helper: BaseViewHolder, item: UserImgBean) {

        // The 5 dp corner radius is converted to pixels by CommonUtil.dp2px. A new transform is
        // built on every bind.
        val corner = CornerTransform(activity, CommonUtil.dp2px(activity, 5.0F))
        val image: ImageView = helper.getView(R.id.itemUserImg)

        // In this adapter library, setGone(id, true) makes the view visible and false sets it to
        // GONE, so exactly one of the two views shows.
        if (item.isadd) {
            helper.setGone(R.id.itemUserImg, false)
            helper.setGone(R.id.itemUserAdd, true)
        } else {
            helper.setGone(R.id.itemUserImg, true)
            helper.setGone(R.id.itemUserAdd, false)
            Glide.with(activity)
                .load(item.img)
                .centerCrop()
                .placeholder(R.drawable.icon_audit_home_menu_placeholder)
                .transform(corner)
                .into(image)
        }
        // This runs on every bind, whichever branch ran, so recycled cells keep forwarding add
        // taps.
        helper.addOnClickListener(R.id.itemUserAdd)
    }

}
