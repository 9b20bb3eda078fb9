/*
 * Declares the main presenter, tying its contract's model and view types to the base presenter
 * without extra logic.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.MainContract
import com.priroria.baselibs.mvp.BasePresenter

class MainPresenter : BasePresenter<MainContract.Model, MainContract.View>(), MainContract.Presenter {

}
