/*
 * Shows each tag string wrapped in hash signs. For example, "music" becomes "#music#".
 */
package com.ralmeDex.milvp.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmeDex.milvp.R

class GoodFeelingTagAdapter(val activity: Activity, datas: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_audit_good_feeling_tag, datas) {

    override fun convert(helper: BaseViewHolder, item: String) {

        helper.setText(R.id.itemTagName, "#$item#")
    }
}
