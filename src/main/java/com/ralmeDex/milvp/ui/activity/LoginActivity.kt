/*
 * Handles login by phone number and verification code. Two text watchers keep the submit button
 * disabled until both fields are long enough. The send-code button asks the presenter for a code
 * and restarts a 60-second CountDownTimer, which is built once in initTime and relabels and
 * disables the button on each tick. The presenter answers through loginOfCode, which stores the
 * returned user as JSON in AppConstants.userInfo and then opens profile setup or the main screen.
 */
package com.ralmeDex.milvp.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.bean.LoginBean
import com.ralmeDex.milvp.mvp.contract.LoginContract
import com.ralmeDex.milvp.mvp.presenter.LoginPresenter
import com.ralmeDex.milvp.request.LoginRequest
import com.ralmeDex.milvp.request.SendCodeRequest
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.ext.loge
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.baselibs.widget.BaseTextWatcher
import com.priroria.basesample.constants.AppConstants
import kotlinx.android.synthetic.main.activity_audit_login.*

class LoginActivity : BaseMvpActivity<LoginContract.View, LoginContract.Presenter>() ,
    LoginContract.View{
    override fun createPresenter() =LoginPresenter()
    override fun attachLayoutRes() = R.layout.activity_audit_login
    // initTime runs last, but it still runs before any click can happen, so timeOutTimer is
    // already set when the send-code listener first uses it.
    override fun start() {
        // Both agreement links open WebViewActivity with a title and a bundled asset page, passed
        // under the WEB_TITLE and WEB_URL keys.
        loginAgreement.setOnClickListener {
            val intent = Intent(this,WebViewActivity::class.java)
            intent.putExtra("WEB_TITLE",getString(R.string.edit_settings_agreement_privacy))
            intent.putExtra("WEB_URL","file:android_asset/privacy.html")
            startActivity(intent)
        }
        loginAgreementUser.setOnClickListener {
            val intent = Intent(this,WebViewActivity::class.java)
            intent.putExtra("WEB_TITLE",getString(R.string.edit_settings_user_agreement))
            intent.putExtra("WEB_URL","file:android_asset/user.html")
            startActivity(intent)
        }
        // The raw field text is sent as it is; the only check is the enabled state set by the
        // watchers below.
        loginNext.setOnClickListener {
            val phone = phoneNumber.text.toString()
            val code = phoneCode.text.toString()
            val request = LoginRequest(phone,code)
            mPresenter?.loginOfCode(request)
        }
        // Starts disabled because both fields are empty when the screen opens.
        loginNext.isEnabled = false
        phoneNumber.addTextChangedListener(object : BaseTextWatcher(){
            override fun onTextChangeds(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length > 10 means at least 11 characters, and > 5 means at least 6. For example,
                // an 11-digit number with a 6-digit code enables the button, while a 5-digit code
                // keeps it off. Both watchers check both fields, so editing either one updates the
                // button.
                val phone = phoneNumber.text.toString().length>10
                val code = phoneCode.text.toString().length>5
                if (phone&&code){
                    loginNext.isEnabled=true
                }else{
                    loginNext.isEnabled=false
                }
            }
        })
        phoneCode.addTextChangedListener(object : BaseTextWatcher(){
            override fun onTextChangeds(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = phoneNumber.text.toString().length>10
                val code = phoneCode.text.toString().length>5
                if (phone&&code){
                    loginNext.isEnabled=true
                }else{
                    loginNext.isEnabled=false
                }
            }
        })
        // The send button is not disabled here; the first timer tick does that.
        sendCode.setOnClickListener {
            val phone = phoneNumber.text.toString()
            val sendCodeRequest = SendCodeRequest(phone)
            mPresenter?.sendCode(sendCodeRequest)
            time = 60
            // Cancel and then start restarts the countdown from the full 60 seconds, matching the
            // reset of time just above.
            timeOutTimer?.cancel()
            timeOutTimer?.start()
        }
        initTime()
    }

    // Stops the countdown so its ticks no longer post updates to this activity's views after it is
    // destroyed.
    override fun onDestroy() {
        super.onDestroy()
        timeOutTimer?.cancel()
    }

    // With the 1000 ms interval used in initTime, this gives about one tick per second for a
    // minute.
    private val outTime: Long = 60000 //倒计时，60秒
    // Number of seconds shown on the send button; set to 60 on each send and reduced by one on
    // each tick.
    var time: Int = 60
    // Null until initTime runs from start.
    var timeOutTimer: CountDownTimer? = null


    // Creates the timer without starting it; only the send-code click starts it.
    fun initTime(){
        // 倒数计时
        timeOutTimer = object : CountDownTimer(outTime, 1000) {
            // time drops before it is shown, so the first label after a reset to 60 reads 59. The
            // button is disabled again on every tick.
            override fun onTick(l: Long) {
                time--
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        sendCode.isEnabled=false
                        sendCode.text = getString(R.string.app_login_forget_code_resend,time)
                    }
                })
            }

            // Re-enables the button and restores its original label, so a new code can be
            // requested.
            override fun onFinish() {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        sendCode.isEnabled=true
                        sendCode.setText(R.string.app_login_forget_code)
                    }
                })

            }
        }
    }

    // Left empty, so nothing in this activity reacts to the result of a code request.
    override fun sendCode(bean: BaseBean) {

    }

    // The branch depends on whether userInfo already held a value before this result arrived.
    override fun loginOfCode(bean: AuditHttpResult<LoginBean>) {
        // First-login path. If the data is null or has no portrait, it opens SelectSexActivity;
        // otherwise it goes to MainActivity.
        if (AppConstants.userInfo.isNullOrEmpty()){
            if (bean.data !=null) AppConstants.userInfo = EntityUtils.objectToJson(bean.data)
            if (bean.data?.portrait.isNullOrEmpty()){
                startActivity(Intent(this@LoginActivity,SelectSexActivity::class.java))
                finish()
            }else{
                val intent = Intent(this@LoginActivity,MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

        }else{
            // Existing-user path. It overwrites the stored user only when data is present. It
            // navigates only when code is non-null, and since the when has only an else branch,
            // any value leads to MainActivity. If code is null, the user stays on this screen.
            if (bean.data !=null) AppConstants.userInfo = EntityUtils.objectToJson(bean.data)
            bean.code?.let {
                when(it.toInt()){
                    else ->{
                        val intent = Intent(this@LoginActivity,MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }


        // Logs whatever userInfo holds after either branch.
        loge("userInfo:${AppConstants.userInfo}")
    }


}
