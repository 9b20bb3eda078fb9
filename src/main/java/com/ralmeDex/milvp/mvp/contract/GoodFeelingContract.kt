/*
 * Groups the GoodFeeling View, Model and Presenter interfaces. Each only extends its base type and
 * adds no methods.
 */
package com.ralmeDex.milvp.mvp.contract

import com.priroria.baselibs.mvp.IModel
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView

interface GoodFeelingContract {


    interface View: IView {

    }
    interface Model: IModel {
    }

    interface Presenter: IPresenter<View> {

    }

}
