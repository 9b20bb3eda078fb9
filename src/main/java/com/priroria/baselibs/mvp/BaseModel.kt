/*
 * Collects a model's RxJava subscriptions so onDetach can dispose them together. clear leaves the
 * container usable for later additions.
 */
package com.priroria.baselibs.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseModel : IModel {

    private val compositeDisposable = CompositeDisposable()

    override fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDetach() {
        compositeDisposable.clear()
    }
}
