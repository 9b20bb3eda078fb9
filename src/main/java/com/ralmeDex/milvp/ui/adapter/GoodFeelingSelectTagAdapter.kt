/*
 * Shows each tag option as an image with a selection marker. The marker follows item.isSelect, and
 * nothing here changes that flag, so the caller must update the bean and notify the adapter for
 * the marker to change.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.GoodFeelingSelectTagBean

class GoodFeelingSelectTagAdapter(val activity: Activity, datas: ArrayList<GoodFeelingSelectTagBean>) :
    BaseQuickAdapter<GoodFeelingSelectTagBean, BaseViewHolder>(R.layout.item_audit_good_feeling, datas) {

    override fun convert(helper: BaseViewHolder, item: GoodFeelingSelectTagBean) {
        // item.img is used as a drawable resource id, not a URL.
        helper.setImageResource(R.id.goodFeelingItemImg, item.img)
        helper.setVisible(R.id.goodFeelingItemSelect, item.isSelect)
    }
}
