/*
 * MVP base fragment: each initView call creates a new presenter and attaches the fragment as its
 * view, and onDestroyView detaches and nulls it, tying the presenter to the fragment's view rather
 * than to the fragment. Error and message calls show toasts; loading hooks are empty.
 */
package com.priroria.baselibs.base

import android.view.View
import com.priroria.baselibs.ext.showToast
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

/**
 * Fragment父类
 */
 abstract class BaseMvpFragment<V : IView, P : IPresenter<in V>> : BaseFragment(), IView {

    protected var mPresenter: P? = null

    protected abstract fun createPresenter(): P?

    override fun initView(view:View) {
        // 初始化创建并关联
        mPresenter = createPresenter()
        // The cast to V is unchecked; the subclass must implement V.
        mPresenter?.attachView(this as V)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 关联解绑
        mPresenter?.detachView()
        mPresenter = null
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showDefaultMsg(msg: String) {
        showToast(msg)
    }

    override fun showMsg(msg: String) {
        showToast(msg)
    }

}
