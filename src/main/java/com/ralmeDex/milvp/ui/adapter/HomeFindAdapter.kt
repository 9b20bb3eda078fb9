/*
 * Binds home cards. Each card has an image banner, profile text fields and three buttons whose
 * taps are reported to the host.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.HomeFindBean
import com.priroria.baselibs.base.BaseActivity
import com.youth.banner.Banner
import java.util.ArrayList

class HomeFindAdapter(val activity: Activity, datas: ArrayList<HomeFindBean>) :
    BaseQuickAdapter<HomeFindBean, BaseViewHolder>(R.layout.item_audit_home_find, datas) {

    override fun convert(helper: BaseViewHolder, item: HomeFindBean) {
        val homeListBanner = helper.getView<Banner<*, *>>(R.id.homeListBanner)
        val homeBtnChat = helper.getView<ImageView>(R.id.homeBtnChat)
        // The activity must be a BaseActivity, or this cast throws on the first bind. Every bind
        // sets a new HomeBannerImageAdapter over item.imgs and restarts the banner, so a recycled
        // card shows the current item's images.
        homeListBanner.addBannerLifecycleObserver(activity as BaseActivity)
            .setAdapter(HomeBannerImageAdapter(activity, item.imgs)).start()

        helper.setText(R.id.homeName, item.name)
        helper.setText(R.id.homeAddress, item.address)
        helper.setText(R.id.homeIntro, item.intro)
        helper.setText(R.id.homeCharacteristic1,item.characteristic1)
        helper.setText(R.id.homeCharacteristic2,item.characteristic2)
        helper.setText(R.id.homeCharacteristic3,item.characteristic3)

        // These ids are only registered here. The taps arrive at the adapter's item-child click
        // listener, which the host sets, along with the position.
        helper.addOnClickListener(R.id.homeBtnPass)
        helper.addOnClickListener(R.id.homeBtnChat)
        helper.addOnClickListener(R.id.homeBtnBoom)

    }
}
