/*
 * Lets the user pick one of two sex options and saves the choice. Tapping either image swaps the
 * highlight between the two and sets sex. Next writes sex into the shared AppConstants.userInfo
 * JSON and sends it through the presenter. The presenter's updateUserInfo callback then opens
 * SetNickNameActivity and closes this screen.
 */
package com.ralmeDex.milvp.ui.activity

import android.content.Intent
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.SelectSexContract
import com.ralmeDex.milvp.mvp.presenter.SelectSexPresenter
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.baselibs.bean.BaseBean
import com.priroria.basesample.constants.AppConstants
import kotlinx.android.synthetic.main.activity_audit_select_sex.*
import org.json.JSONObject

class SelectSexActivity : BaseMvpActivity<SelectSexContract.View, SelectSexContract.Presenter>(), SelectSexContract.View {

    /**
     * Starts as "1", the same value the selectFemaleImg handler sets, so Next sends "1" if neither
     * image is tapped; selectMaleImg switches it to "2".
     */
    var sex = "1"

    override fun attachLayoutRes(): Int = R.layout.activity_audit_select_sex

    override fun createPresenter(): SelectSexPresenter = SelectSexPresenter()

    override fun start() {
        selectSexNext.setOnClickListener {
            // Parses the stored JSON and changes only "sex", so every other field already in
            // userInfo is kept and sent again.
            val jsonObject = JSONObject(AppConstants.userInfo)
            jsonObject.put("sex", sex)
            mPresenter?.updateUserInfo(UpdateUserInfoRequest(jsonObject.toString()))
            // The global copy is replaced right after the request is sent, before the presenter
            // reports back.
            AppConstants.userInfo = jsonObject.toString()
        }
        selectMaleImg.setOnClickListener{
            selectMaleImg.setImageResource(R.drawable.img_audit_femaleh)
            selectMaleText.setTextColor(resources.getColor(R.color.color_333333))
            selectFemaleImg.setImageResource(R.drawable.img_audit_malen)
            selectFemaleText.setTextColor(resources.getColor(R.color.color_CCCCCC))
            sex = "2"
        }
        selectFemaleImg.setOnClickListener{
            selectMaleImg.setImageResource(R.drawable.img_female)
            selectMaleText.setTextColor(resources.getColor(R.color.color_CCCCCC))
            selectFemaleImg.setImageResource(R.drawable.img_male)
            selectFemaleText.setTextColor(resources.getColor(R.color.color_333333))
            sex = "1"
        }
    }

    /**
     * Navigation happens only here, so after Next this screen stays open until the presenter calls
     * back.
     */
    override fun updateUserInfo(bean: BaseBean) {
        startActivity(Intent(this, SetNickNameActivity::class.java))
        finish()
    }
}
