/*
 * Inflates the subclass's layout, hands the new view to initView, then calls lazyLoad once per
 * created view, and only while the view exists and the user-visible hint is true. Both
 * setUserVisibleHint and onResume attempt the load, so whichever happens once the view is ready
 * triggers it. onViewCreated resets the flag, so a recreated view loads again.
 */
package com.priroria.baselibs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Fragment父类：页面可见且布局已创建时懒加载一次
 */
abstract class BaseFragment : Fragment() {

    private var isLoaded = false

    @LayoutRes
    abstract fun attachLayoutRes(): Int

    abstract fun initView(view: View)

    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(attachLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoaded = false
        initView(view)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadOnce()
    }

    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    private fun loadOnce() {
        // setUserVisibleHint can arrive before the view exists; then nothing happens here and
        // onResume tries again.
        if (!isLoaded && view != null && userVisibleHint) {
            isLoaded = true
            lazyLoad()
        }
    }
}
