/*
 * Presenter contract for attaching a view and releasing it later.
 */
package com.priroria.baselibs.mvp

interface IPresenter<in V : IView> {
    fun attachView(mView: V)

    fun detachView()
}
