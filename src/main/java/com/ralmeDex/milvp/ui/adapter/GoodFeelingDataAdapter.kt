/*
 * Binds posts: author name, a random tag, a formatted time, text, a nested image grid and a
 * portrait. On each bind, convert makes a fresh GridLayoutManager and GoodFeelingDataImgAdapter
 * for the inner RecyclerView, so a recycled row never keeps the previous post's images. Taps on
 * the inner grid open a photo pager over that post's image list.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.awen.photo.photopick.controller.PhotoPagerConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.GoodFeelingDataBean
import com.ralmeDex.milvp.util.AuditTagUtil
import com.ralmeDex.milvp.util.CornerTransform
import com.priroria.baselibs.utils.CommonUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class GoodFeelingDataAdapter(val activity: Activity, datas: ArrayList<GoodFeelingDataBean>) :
    BaseQuickAdapter<GoodFeelingDataBean, BaseViewHolder>(R.layout.item_audit_good_feeling_data, datas) {

    override fun convert(helper: BaseViewHolder, item: GoodFeelingDataBean) {
        // tagList must not be empty, because the index below is a whole number from 10 to 99 taken
        // modulo its size. For example, a random value of 0.5 gives 5.5, times 10 is 55, and with
        // 8 tags 55 % 8 = 7. A new pick is made on every bind, so a row's tag can change when it
        // scrolls back into view.
        var tagList = AuditTagUtil.getTagList(activity)
        val itemGoodFeelPortrait = helper.getView<ImageView>(R.id.goodFeelingDataPortrait)
        val corner = CornerTransform(activity, CommonUtil.dp2px(activity, 28f).toFloat())

        helper.setText(R.id.goodFeelingName, item.user.name)
        // Shows a randomly picked tag
        helper.setText(R.id.goodFeelingTag, "#" + tagList[(Math.random() * 9 + 1).times(10).toInt() % tagList.size] + "#")
        // item.time is read as epoch milliseconds and formatted in the device's default time zone.
        // For example, 0 gives "1970-01-01-00:00" in UTC.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm")
        val format = simpleDateFormat.format(Date(item.time))
        helper.setText(R.id.goodFeelingTime, format)
        helper.setText(R.id.goodFeelingText, item.text)
        var itemGoodFeelImg = helper.getView<RecyclerView>(R.id.goodFeelingImg)
        // The span count equals the image count, so all of a post's images sit in a single row; a
        // post without images still needs one span.
        itemGoodFeelImg.layoutManager =
            GridLayoutManager(activity, Math.max(item.imgs.size, 1))
        // The inner adapter gets the same imgs list that the click handler passes to the pager, so
        // the tapped position indexes into the full image list.
        val dataImgAdapter = GoodFeelingDataImgAdapter(activity, item.imgs)
        dataImgAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

                // The pager opens at the tapped image, with the opening animation turned off.
                PhotoPagerConfig.Builder(activity).setBigImageUrls(item.imgs).setPosition(position)
                    .setOpenDownAnimate(false).build()
            }
        })
        itemGoodFeelImg.adapter = dataImgAdapter

        // The portrait uses a 28dp CornerTransform, larger than the 5dp one used for the post
        // images.
        Glide.with(activity)
            .load(item.user.portrait)
            .centerCrop()
            .placeholder(R.drawable.icon_audit_home_menu_placeholder)
            .transform(corner)
            .into(itemGoodFeelPortrait)
    }
}
