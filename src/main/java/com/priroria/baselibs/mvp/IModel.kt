/*
 * Model contract: collect subscriptions, then cancel them all on detach.
 */
package com.priroria.baselibs.mvp

import io.reactivex.disposables.Disposable

interface IModel {
    fun addDisposable(disposable: Disposable)

    // 解绑时取消所有请求
    fun onDetach()
}
