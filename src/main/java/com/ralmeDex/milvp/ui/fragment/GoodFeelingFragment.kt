/*
 * Fills three lists when the fragment lazily loads: a three-column grid of six fixed tags, a
 * vertical list from AuditTagUtil.getGoodFeelingData, and a horizontal strip from
 * AuditTagUtil.getTagList. A presenter is created, but lazyLoad never calls it, so all content
 * comes from local data. The goodFeelingNext button only hides itself.
 */
package com.ralmeDex.milvp.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.GoodFeelingDataBean
import com.ralmeDex.milvp.bean.GoodFeelingSelectTagBean
import com.ralmeDex.milvp.mvp.contract.GoodFeelingContract
import com.ralmeDex.milvp.mvp.presenter.GoodFeelingPresenter
import com.ralmeDex.milvp.ui.adapter.GoodFeelingDataAdapter
import com.ralmeDex.milvp.ui.adapter.GoodFeelingSelectTagAdapter
import com.ralmeDex.milvp.ui.adapter.GoodFeelingTagAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.priroria.baselibs.base.BaseMvpFragment

class GoodFeelingFragment : BaseMvpFragment<GoodFeelingContract.View, GoodFeelingContract.Presenter>(), GoodFeelingContract.View {

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_audit_good_feeling
    }

    override fun createPresenter(): GoodFeelingPresenter {
        return GoodFeelingPresenter()
    }

    /**
     * This needs the fragment's view to exist, because requireView throws while it is null.
     */
    override fun lazyLoad() {
        // With three columns, the six tags fill two rows.
        requireView().findViewById<RecyclerView>(R.id.selectTagList).layoutManager = GridLayoutManager(activity, 3)
        // Each tag pairs a drawable with a label string. The first three pass true as the boolean
        // argument and the last three pass false.
        val list = arrayListOf(
            GoodFeelingSelectTagBean(true, R.drawable.img_audit_ayd, R.string.good_feeling_tag_ayd),
            GoodFeelingSelectTagBean(true, R.drawable.img_audit_hpz, R.string.good_feeling_tag_hpz),
            GoodFeelingSelectTagBean(true, R.drawable.img_audit_sch, R.string.good_feeling_tag_sch),
            GoodFeelingSelectTagBean(false, R.drawable.img_audit_hcd, R.string.good_feeling_tag_hcd),
            GoodFeelingSelectTagBean(false, R.drawable.img_audit_alx, R.string.good_feeling_tag_alx),
            GoodFeelingSelectTagBean(false, R.drawable.img_audit_ycw, R.string.good_feeling_tag_ycw)
        )
        // If activity is null, the adapter is left null and the grid shows nothing. The later
        // lists use requireActivity, which throws instead.
        requireView().findViewById<RecyclerView>(R.id.selectTagList).adapter = activity?.let { GoodFeelingSelectTagAdapter(it, list) }

        // The tap handler only sets the button itself to GONE and does nothing else.
        requireView().findViewById<TextView>(R.id.goodFeelingNext).setOnClickListener {
            requireView().findViewById<TextView>(R.id.goodFeelingNext).visibility = View.GONE
        }

        // The list is built once here and handed to the adapter.
        val goodFeelingData : ArrayList<GoodFeelingDataBean> = AuditTagUtil.getGoodFeelingData()
        requireView().findViewById<RecyclerView>(R.id.goodFeelingInfoList).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.goodFeelingInfoList).adapter = activity?.let { GoodFeelingDataAdapter(it, goodFeelingData) }

        requireView().findViewById<RecyclerView>(R.id.goodFeelingTagList).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // getTagList is given the activity as its argument.
        val goodFeelingTagAdapter = GoodFeelingTagAdapter(requireActivity(), AuditTagUtil.getTagList(requireActivity()))
        requireView().findViewById<RecyclerView>(R.id.goodFeelingTagList).adapter = goodFeelingTagAdapter
    }

}
