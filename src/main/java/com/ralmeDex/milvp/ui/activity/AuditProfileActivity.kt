/*
 * Supplies the base MVP activity with a new AuditProfilePresenter and the audit profile layout
 * through the two overrides, while start has an empty body, so this class itself triggers no
 * loading or view setup beyond those hooks.
 */
package com.ralmeDex.milvp.ui.activity

import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.AuditProfileContract
import com.ralmeDex.milvp.mvp.presenter.AuditProfilePresenter
import com.priroria.baselibs.base.BaseMvpActivity

class AuditProfileActivity : BaseMvpActivity<AuditProfileContract.View, AuditProfileContract.Presenter>(), AuditProfileContract.View {


    override fun createPresenter(): AuditProfileContract.Presenter {
        return AuditProfilePresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_audit_profile
    }

    override fun start() {
    }


}
