/*
 * Shows a welcome banner of two drawables and, when the button is tapped, opens login if no
 * profile JSON is stored in AppConstants.userInfo and the main screen otherwise.
 * AuditTagUtil.setHomeData runs first in start. The screen finishes after either choice, so back
 * does not return to it.
 */
package com.ralmeDex.milvp.ui.activity

import android.content.Intent
import android.widget.TextView
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.WelcomeContract
import com.ralmeDex.milvp.mvp.presenter.WelcomePresenter
import com.ralmeDex.milvp.ui.adapter.WelcomeImageAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.basesample.constants.AppConstants
import com.youth.banner.Banner
import java.util.ArrayList

class WelcomeActivity : BaseMvpActivity<WelcomeContract.View, WelcomeContract.Presenter>(),WelcomeContract.View {


    override fun createPresenter(): WelcomeContract.Presenter = WelcomePresenter()

    override fun attachLayoutRes(): Int = R.layout.activity_welcome

    override fun start() {
        AuditTagUtil.setHomeData()

        val list: MutableList<Int> = ArrayList()
        list.add(R.drawable.img_audit_yj1)
        list.add(R.drawable.img_audit_yj2)

        // addBannerLifecycleObserver ties the banner's auto-play to this activity's lifecycle.
        findViewById<Banner<Int, WelcomeImageAdapter>>(R.id.welcomeBanner).addBannerLifecycleObserver(this).setAdapter(WelcomeImageAdapter(list)).start()

        findViewById<TextView>(R.id.goMain).setOnClickListener {
            if (AppConstants.userInfo.isNullOrEmpty()) {
                val intent = Intent(this,LoginActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this,MainActivity::class.java)
                // If a MainActivity already exists in the task, the activities above it are closed
                // instead of another copy being stacked on top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            finish()
        }
    }

}
