/*
 * Binds GoodFeelingInfoBean rows to item_audit_good_feeling. convert sets no views, so each row
 * shows that layout as inflated. The layout is shared with GoodFeelingSelectTagAdapter.
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.GoodFeelingInfoBean

class GoodFeelingInfoAdapter(val activity: Activity, datas: ArrayList<GoodFeelingInfoBean>) :
    BaseQuickAdapter<GoodFeelingInfoBean, BaseViewHolder>(R.layout.item_audit_good_feeling, datas) {

    override fun convert(helper: BaseViewHolder, item: GoodFeelingInfoBean?) {

    }
}
