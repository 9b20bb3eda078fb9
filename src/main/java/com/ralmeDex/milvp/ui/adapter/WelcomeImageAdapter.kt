/*
 * Feeds a banner carousel from a list of drawable resource ids. Each page inflates
 * item_welcome_image and shows one id's drawable in welcomeImg.
 */
package com.ralmeDex.milvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralmeDex.milvp.R
import com.youth.banner.adapter.BannerAdapter

class WelcomeImageAdapter(datas: List<Int>) : BannerAdapter<Int, WelcomeImageAdapter.BannerViewHolder>(datas) {

    //创建ViewHolder，可以用layoutInflater.inflate(R.layout.item_layout, parent, false)创建
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_welcome_image, parent, false)
        return BannerViewHolder(itemView)
    }

    override fun onBindView(holder: BannerViewHolder, data: Int, position: Int, size: Int) {
        // data is a resource id, so the image is set directly with no loader, and position and
        // size are not used.
        holder.imageView.setImageResource(data)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder, so binding needs no lookup.
         */
        val imageView:ImageView = view.findViewById(R.id.welcomeImg)
    }

}
