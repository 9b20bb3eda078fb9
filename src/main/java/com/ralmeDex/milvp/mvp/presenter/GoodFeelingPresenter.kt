package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.GoodFeelingContract
import com.priroria.baselibs.mvp.BasePresenter

/**
 * Adds nothing to BasePresenter; all behaviour comes from the base class.
 */
class GoodFeelingPresenter : BasePresenter<GoodFeelingContract.Model, GoodFeelingContract.View>(),
    GoodFeelingContract.Presenter {

}
