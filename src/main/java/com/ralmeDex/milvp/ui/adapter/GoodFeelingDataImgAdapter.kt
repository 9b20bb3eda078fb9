/*
 * Binds one image URL per cell of a post's inner grid. Cell size is chosen from the size of the
 * whole list passed to the constructor, not from the position, so every cell in one grid gets the
 * same size. The list is also what GoodFeelingDataAdapter uses as the grid's span count.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.util.CornerTransform
import com.priroria.baselibs.utils.CommonUtil
import java.util.ArrayList

class GoodFeelingDataImgAdapter(val activity: Activity, val datas: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_audit_good_img, datas) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val itemGoodImgView = helper.getView<RelativeLayout>(R.id.itemGoodImgView)
        val itemGoodImg = helper.getView<ImageView>(R.id.itemGoodImg)
        // For one to three images, the width times the count is always 300dp: 1×300, 2×150 or
        // 3×100. With four or more images no case matches, and the container keeps the size it
        // came with. Reassigning layoutParams after each change makes the view pick up the new
        // size.
        var layoutParams = itemGoodImgView.layoutParams
        // Image size depends on how many images the post has
        when (datas.size) {
            1 -> {
                layoutParams.width = CommonUtil.dp2px(activity, 300f)
                layoutParams.height = CommonUtil.dp2px(activity, 300f)
                itemGoodImgView.layoutParams = layoutParams
            }
            2 -> {
                layoutParams.width = CommonUtil.dp2px(activity, 150f)
                layoutParams.height = CommonUtil.dp2px(activity, 150f)
                itemGoodImgView.layoutParams = layoutParams
            }
            3 -> {
                layoutParams.width = CommonUtil.dp2px(activity, 100f)
                layoutParams.height = CommonUtil.dp2px(activity, 100f)
                itemGoodImgView.layoutParams = layoutParams
            }
        }
        // The 5dp corner is applied after centerCrop, so it acts on the already-cropped square.
        val corner = CornerTransform(activity, CommonUtil.dp2px(activity, 5f).toFloat())
        Glide.with(activity).load(item).centerCrop().placeholder(R.drawable.icon_audit_home_menu_placeholder)
            .transform(corner).into(itemGoodImg)
    }
}
