/*
 * Holds the attached view and a model created anew on each attach. Detaching cancels the model's
 * work and drops both references.
 */
package com.priroria.baselibs.mvp

abstract class BasePresenter<M : IModel, V : IView> : IPresenter<V> {

    var mModel: M? = null

    var mView: V? = null

    // 创建对应Model层对象，没有Model时返回null
    open fun createModel(): M? = null

    override fun attachView(mView: V) {
        this.mView = mView
        mModel = createModel()
    }

    override fun detachView() {
        mModel?.onDetach()
        mModel = null
        mView = null
    }
}
