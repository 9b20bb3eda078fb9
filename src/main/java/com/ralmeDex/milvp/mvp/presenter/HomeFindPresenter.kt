package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.HomeFindContract
import com.priroria.baselibs.mvp.BasePresenter

/**
 * Adds nothing to BasePresenter; all behaviour comes from the base class.
 */
class HomeFindPresenter : BasePresenter<HomeFindContract.Model, HomeFindContract.View>(),
    HomeFindContract.Presenter  {


}
