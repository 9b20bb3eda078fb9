/*
 * Declares the audit profile presenter, tying its contract's model and view types to the base
 * presenter with no added logic.
 */
package com.ralmeDex.milvp.mvp.presenter

import com.ralmeDex.milvp.mvp.contract.AuditProfileContract
import com.priroria.baselibs.mvp.BasePresenter

class AuditProfilePresenter : BasePresenter<AuditProfileContract.Model, AuditProfileContract.View>(),
    AuditProfileContract.Presenter {


}
