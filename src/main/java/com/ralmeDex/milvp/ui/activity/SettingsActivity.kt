/*
 * Settings screen that ties each button to a navigation or account action: back, log out, the two
 * agreement pages, account removal, a version toast and feedback. Log out and the confirmed
 * removal both clear stored session values in AppConstants and restart at LoginActivity in a fresh
 * task. Removal also clears UserPreference and asks for confirmation first, through a dialog that
 * is built once and then reused.
 */
package com.ralmeDex.milvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.view.CustomAlertDialog
import com.priroria.baselibs.ext.showToast
import com.priroria.baselibs.utils.UserPreference
import com.priroria.basesample.constants.AppConstants
import kotlinx.android.synthetic.main.activity_audit_settings.*

class SettingsActivity : AppCompatActivity() {

    // Created on the first removal request and kept for later ones.
    private var tipDialog: CustomAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_settings)
        settingsReturn.setOnClickListener {
            finish()
        }
        loginOut.setOnClickListener {
            // Clears all five stored session values before returning to login.
            AppConstants.userInfo = ""
            AppConstants.likeTag = ""
            AppConstants.myTag = ""
            AppConstants.boom = ""
            AppConstants.chatList = ""
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the login screen
            // cannot return to signed-in screens.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        login_agreement0.setOnClickListener {
            val intent = Intent(this@SettingsActivity, WebViewActivity::class.java)
            intent.putExtra("WEB_TITLE", getString(R.string.edit_settings_agreement_privacy))
            // Passes a page bundled in the app's assets, not a remote address, as the WEB_URL
            // extra.
            intent.putExtra("WEB_URL", "file:android_asset/privacy.html")
            startActivity(intent)
        }
        login_agreement.setOnClickListener {
            val intent = Intent(this@SettingsActivity, WebViewActivity::class.java)
            intent.putExtra("WEB_TITLE", getString(R.string.edit_settings_user_agreement))
            intent.putExtra("WEB_URL", "file:android_asset/user.html")
            startActivity(intent)
        }
        writeOff.setOnClickListener {
            initTipDialog()
        }
        settings_check_version.setOnClickListener {
            showToast(this, getString(R.string.audit_version_tip))
        }
        feedbackBtn.setOnClickListener {
            val intent = Intent(this@SettingsActivity, FeedbackActivity::class.java)
            startActivity(intent)
        }
    }

    fun initTipDialog() {
        // The dialog and its button listeners are set up only on the first call; later calls reuse
        // the same instance.
        if (tipDialog == null) {
            tipDialog = CustomAlertDialog(this, R.layout.layout_audit_operater_dialog)
            tipDialog!!.findViewById<TextView>(R.id.operator_cancel).setOnClickListener {
                tipDialog!!.dismiss()
            }
            tipDialog!!.findViewById<TextView>(R.id.operator_confirm).setText(R.string.audit_compel_go_on)
            tipDialog!!.findViewById<TextView>(R.id.operator_confirm).setOnClickListener {
                // Unlike log out, this leaves AppConstants.userInfo as it is and clears
                // UserPreference instead.
                AppConstants.likeTag = ""
                AppConstants.myTag = ""
                AppConstants.boom = ""
                AppConstants.chatList = ""
                UserPreference.clearPreference()
                tipDialog!!.dismiss()
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }
        // The message text and size are applied on every call, after the one-time setup, so each
        // showing displays this tip.
        val content = tipDialog!!.findViewById<TextView>(R.id.operator_content)
        content.textSize = 14f
        content.setText(R.string.audit_settings_logout_tip0)
        tipDialog!!.show()
    }
}
