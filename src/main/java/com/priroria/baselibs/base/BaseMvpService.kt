/*
 * MVP base service that creates its presenter in onCreate, after super.onCreate, attaches itself
 * as the view, and detaches and drops the presenter in onDestroy. Errors and messages are shown as
 * toasts using the service as context; loading hooks do nothing.
 */
package com.priroria.baselibs.base

import android.app.Service
import com.priroria.baselibs.ext.showToast
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

/**
 * MVPService
 */
abstract class BaseMvpService<V : IView, P : IPresenter<in V>>
    : Service(), IView {

    protected var mPresenter: P? = null

    // 创建对应Presenter层对象
    protected abstract fun createPresenter(): P?

    override fun onCreate() {
        super.onCreate()
        // 初始化创建并关联
        mPresenter = createPresenter()
        // Unchecked cast; the concrete service must implement V.
        mPresenter?.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑关联
        mPresenter?.detachView()
        mPresenter = null
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(errorMsg: String) {
        showToast(this,errorMsg)
    }

    override fun showDefaultMsg(msg: String) {
        showToast(this,msg)
    }

    override fun showMsg(msg: String) {
        showToast(this,msg)
    }
}
