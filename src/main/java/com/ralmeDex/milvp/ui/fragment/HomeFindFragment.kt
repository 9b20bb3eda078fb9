/*
 * Shows a shuffled vertical feed from AuditTagUtil.HomeFindList, one snapped card at a time, with
 * three buttons per card. Chat opens ChatActivity with the card's id. Pass removes the card. Boom
 * adds the card's id to the comma-separated AppConstants.boom string if it is not already there,
 * then plays boom.svga from assets on the boomSvga view.
 */
package com.ralmeDex.milvp.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.HomeFindContract
import com.ralmeDex.milvp.mvp.presenter.HomeFindPresenter
import com.ralmeDex.milvp.ui.activity.ChatActivity
import com.ralmeDex.milvp.ui.adapter.HomeFindAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.priroria.baselibs.base.BaseMvpFragment
import com.priroria.basesample.constants.AppConstants
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HomeFindFragment : BaseMvpFragment<HomeFindContract.View, HomeFindContract.Presenter>(), HomeFindContract.View {

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_audit_home_find
    }

    override fun createPresenter(): HomeFindPresenter {
        return HomeFindPresenter()
    }

    override fun lazyLoad() {

        // The shared SVGA parser is initialised with the activity before any animation is decoded.
        SVGAParser.shareParser().init(requireActivity())
        val homeFindList = AuditTagUtil.HomeFindList
        // shuffle reorders AuditTagUtil.HomeFindList in place, so the shared list itself changes
        // order, and every lazyLoad shuffles it again.
        homeFindList.shuffle()
        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The snap helper settles each scroll on a single item, so the list pages card by card.
        val pagerSnapHelper = PagerSnapHelper()
        requireView().findViewById<RecyclerView>(R.id.findRecycler).layoutManager = layoutManager
        pagerSnapHelper.attachToRecyclerView(requireView().findViewById(R.id.findRecycler))
        val homeAdapter = HomeFindAdapter(requireActivity(), homeFindList)
        requireView().findViewById<RecyclerView>(R.id.findRecycler).adapter = homeAdapter
        // position is supplied at click time, so after a pass removal it still indexes the
        // adapter's current data.
        homeAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.homeBtnChat -> {
                    val intent: Intent = Intent(requireActivity(), ChatActivity::class.java)
                    intent.putExtra("id", homeAdapter.data[position].id)
                    startActivity(intent)
                }

                R.id.homeBtnPass -> {
                    // remove drops the item from the adapter's data and animates it out.
                    homeAdapter.remove(position)
                }

                R.id.homeBtnBoom -> {
                    // Example: from "7", boom on id 12 gives "7,12", and boom on 7 again finds "7"
                    // and adds nothing. Splitting "" yields one empty string, which the isNotEmpty
                    // check skips.
                    val split = AppConstants.boom.split(",")
                    var isAlreadyAdded = false
                    for (it in split) {
                        if (it.isNotEmpty() && it.toInt() == homeAdapter.data[position].id) {
                            isAlreadyAdded = true
                            break
                        }
                    }
                    if (!isAlreadyAdded) {
                        // Appending without a comma when the string is empty avoids a leading
                        // separator.
                        if (AppConstants.boom.isEmpty()) {
                            AppConstants.boom += homeAdapter.data[position].id
                        } else {
                            AppConstants.boom += ",${homeAdapter.data[position].id}"
                        }
                    }
                    // The animation plays even when the id was already recorded.
                    playSvga()
                }
            }
        }
    }

    fun playSvga() {
        // Each tap creates a new parser from the fragment's context.
        val parser = SVGAParser(context);
        try {
            // Decoding is asynchronous, and the drawable is applied only in onComplete.
            parser.decodeFromAssets("boom.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    val drawable = SVGADrawable(svgaVideoEntity)
                    // The decode may finish after the view is gone; then there is nothing to play.
                    val boomSvga = view?.findViewById<SVGAImageView>(R.id.boomSvga) ?: return
                    boomSvga.setImageDrawable(drawable)
                    boomSvga.startAnimation()
                }

                // Decode errors are ignored, so nothing plays and nothing is shown.
                override fun onError() {
                }
            })
        } catch (e: Exception) {
            // This only prints exceptions thrown by the decodeFromAssets call itself.
            e.printStackTrace()
        }
    }

}
