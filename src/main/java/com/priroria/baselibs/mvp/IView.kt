/*
 * Callbacks a view offers presenters for loading state and messages.
 */
package com.priroria.baselibs.mvp

interface IView {
    fun showLoading()

    fun hideLoading()

    fun showError(errorMsg: String)

    fun showDefaultMsg(msg: String)

    fun showMsg(msg: String)
}
