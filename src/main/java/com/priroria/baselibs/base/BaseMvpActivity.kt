/*
 * MVP base activity that creates its presenter in initView, which BaseActivity calls before
 * initData and start, and attaches itself as the view; onDestroy detaches and drops it. Error and
 * message calls show toasts, while the loading hooks do nothing.
 */
package com.priroria.baselibs.base

import com.priroria.baselibs.ext.showToast
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

/**
 * MVPActivity封装
 */
abstract class BaseMvpActivity<V : IView, P : IPresenter<in V>>
    : BaseActivity(), IView {

    var mPresenter: P? = null
        protected set

    // 创建对应Presenter层对象
    protected abstract fun createPresenter(): P?

    override fun initView() {
        // 初始化创建并关联
        mPresenter = createPresenter()
        // The unchecked cast holds only if the subclass itself implements V.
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
