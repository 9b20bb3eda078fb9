/*
 * Feeds image URLs to a youth Banner. onCreateHolder inflates item_audit_home_image for each page
 * holder, and the nested holder looks up its ImageView once, when it is created. onBindView then
 * only runs the Glide load into that view.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.util.CornerTransform
import com.priroria.baselibs.utils.CommonUtil
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class HomeBannerImageAdapter(val activity: Activity, datas: ArrayList<String>) :
    BannerAdapter<String, HomeBannerImageAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the RecyclerView inside the banner attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audit_home_image, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * data is the URL for this page. It is loaded center-cropped with a 10dp CornerTransform and
     * the home placeholder.
     */
    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        val corner = CornerTransform(activity, CommonUtil.dp2px(activity, 10f).toFloat())
        Glide.with(activity).load(data).centerCrop().placeholder(R.drawable.icon_audit_home_menu_placeholder)
            .transform(corner).into(holder.imageView)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.itemHomeImg)

    }
}
