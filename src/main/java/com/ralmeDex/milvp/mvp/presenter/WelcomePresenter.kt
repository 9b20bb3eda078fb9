/*
 * Declares the welcome presenter, binding its contract's model and view types to the base
 * presenter with no added behavior.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.WelcomeContract
import com.priroria.baselibs.mvp.BasePresenter

class WelcomePresenter : BasePresenter<WelcomeContract.Model, WelcomeContract.View>(), WelcomeContract.Presenter {

}
