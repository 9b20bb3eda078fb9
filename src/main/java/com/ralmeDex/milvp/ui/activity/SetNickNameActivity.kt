/*
 * Collects a birthday and a nickname, then saves both into the shared AppConstants.userInfo JSON.
 * On start, newBirth is seeded from the stored "age", and the Next button is disabled until both
 * fields show text. The birthday dialog is built on first use and reused afterwards. Its picker
 * overwrites newBirth on every change, and its commit button copies newBirth into setNickName,
 * which fires the text watcher. Next sends the update through the presenter and moves to
 * SetPictureActivity at once.
 */
package com.ralmeDex.milvp.ui.activity

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.ext.createBottomDialog
import com.ralmeDex.milvp.mvp.contract.SetNickNameContract
import com.ralmeDex.milvp.mvp.presenter.SetNickNamePresenter
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.view.wheel.MyDatePicker
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.baselibs.widget.BaseTextWatcher
import com.priroria.basesample.constants.AppConstants
import kotlinx.android.synthetic.main.activity_audit_set_nick_name.*
import org.json.JSONObject

class SetNickNameActivity : BaseMvpActivity<SetNickNameContract.View, SetNickNameContract.Presenter>(), SetNickNameContract.View {
    /**
     * Holds the latest picker value even if the dialog is closed without commit, so Next can send
     * a date that setNickName does not show.
     */
    lateinit var newBirth: String
    /**
     * Kept after the first build so later taps only call show() again.
     */
    var birthdayDialog: Dialog? = null
    /**
     * Assigned only inside choiceAge on its first call.
     */
    lateinit var editBirthdayDatePicker: MyDatePicker

    override fun attachLayoutRes(): Int = R.layout.activity_audit_set_nick_name

    override fun createPresenter(): SetNickNamePresenter = SetNickNamePresenter()

    override fun start() {
        setNameNext.setOnClickListener {
            val jsonObject = JSONObject(AppConstants.userInfo)
            jsonObject.put("age", newBirth)
            jsonObject.put("nick", editName.text.toString().trim())
            mPresenter?.updateUserInfo(UpdateUserInfoRequest(jsonObject.toString()))
            AppConstants.userInfo = jsonObject.toString()
            // Opens the next screen without waiting for the presenter, whose updateUserInfo
            // callback below does nothing.
            startActivity(Intent(this, SetPictureActivity::class.java))
            finish()
        }
        setNickName.setOnClickListener {
            choiceAge()
        }
        val map = EntityUtils.jsonToMap(AppConstants.userInfo)
        // The stored userInfo must hold "age" and "nick" as strings; if the map or either key is
        // missing, the cast fails when the screen starts.
        newBirth = map?.get("age") as String
        val nickName = map.get("nick") as String
        // The text watcher below is the only code that turns Next back on.
        setNameNext.isEnabled = false
        // Next only becomes enabled once setNickName shows text, which is written by the birthday
        // dialog's commit button, and editName holds a nickname.
        val nextWatcher = object : BaseTextWatcher() {
            override fun onTextChangeds(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isAge = setNickName.text.toString().trim().isNotEmpty()
                val isNickName = editName.text.toString().trim().isNotEmpty()
                if (isAge && isNickName) {
                    setNameNext.isEnabled = true
                } else setNameNext.isEnabled = false
            }
        }
        // Both fields share one watcher, so a change to either re-checks both, including the
        // change that commit makes to setNickName.
        setNickName.addTextChangedListener(nextWatcher)
        editName.addTextChangedListener(nextWatcher)
    }

    private fun choiceAge() {
        if (birthdayDialog == null) {
            birthdayDialog = this.createBottomDialog(this,R.layout.layout_audit_edit_birthday)
            editBirthdayDatePicker = birthdayDialog!!.findViewById(R.id.editBirthdayDatePicker)
            editBirthdayDatePicker.setOnChangeListener { year, month, day, day_of_week ->
                val birthday = year.toString() + "-" + month + "-" + day
                Log.e("******birthday:", birthday + "---year:" + year + "--month:" + month + "---day:" + day)
                newBirth = birthday
            }
            val editBirthdayClose = birthdayDialog!!.findViewById<ImageView>(R.id.editBirthdayClose)
            val editBirthdayCommit = birthdayDialog!!.findViewById<TextView>(R.id.editBirthdayCommit)
            editBirthdayClose.setOnClickListener {
                birthdayDialog!!.dismiss()
            }
            editBirthdayCommit.setOnClickListener {
                setNickName.text = newBirth
                birthdayDialog!!.dismiss()
            }
        }
        // birthdayDialog is non-null here because the branch above sets it on the first call.
        birthdayDialog!!.show()
    }

    override fun updateUserInfo(bean: BaseBean) {

    }
}
