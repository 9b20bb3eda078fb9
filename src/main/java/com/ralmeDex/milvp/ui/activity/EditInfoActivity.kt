/*
 * Shows an edit form for the current user's profile, filled from the JSON string in
 * AppConstants.userInfo, and writes the edited values back into that JSON on save. Interest tags
 * and own tags are kept in AppConstants.likeTag and AppConstants.myTag as strings of
 * comma-prefixed item indexes, which the tag dialogs change on every tap and AuditTagUtil turns
 * into the visible labels. Each of the three bottom dialogs is built on its first use, cached in a
 * field and only shown again afterwards. Saving hands the JSON to the presenter and stores it in
 * AppConstants at once, and the presenter's updateUserInfo callback closes the screen.
 */
package com.ralmeDex.milvp.ui.activity

import android.app.Dialog
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.GoodFeelingSelectTagBean
import com.ralmeDex.milvp.ext.createBottomDialog
import com.ralmeDex.milvp.mvp.contract.EditInfoContract
import com.ralmeDex.milvp.mvp.presenter.EditInfoPresenter
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.ui.adapter.GoodFeelingSelectTagAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.ralmeDex.milvp.view.wheel.MyDatePicker
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.basesample.constants.AppConstants
import org.json.JSONObject

class EditInfoActivity : BaseMvpActivity<EditInfoContract.View, EditInfoContract.Presenter>(),EditInfoContract.View {

    override fun createPresenter(): EditInfoContract.Presenter  =  EditInfoPresenter()

    /**
     * Wires every click listener first, then copies the stored profile into the fields; the
     * listeners read the views only when clicked, so this order does not affect what they see.
     */
    override fun start() {
        val returnBtn:ImageView = findViewById(R.id.editInfoReturn)
        returnBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        val userAge:TextView = findViewById(R.id.userAge)
        userAge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                choiceAge()
            }
        })
        val choiceLikeTag:TextView = findViewById(R.id.choiceLikeTag)
        choiceLikeTag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                choiceLikeTag()
            }
        })
        val choiceMyTag:TextView = findViewById(R.id.choiceMyTag)
        choiceMyTag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                choiceMyTag()
            }
        })
        val editInfoSave:TextView = findViewById(R.id.editInfoSave)
        editInfoSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Starts from the stored profile JSON so any keys this screen does not edit are
                // kept, and only age, nick, occupation and instruction are overwritten.
                val obj:JSONObject = JSONObject(AppConstants.userInfo)
                val userAge:TextView = findViewById(R.id.userAge)
                obj.put("age",userAge.text)  //年龄
                val userName:EditText = findViewById(R.id.userName)   // 昵称
                obj.put("nick",userName.text.toString().trim())
                // Joins the non-empty characteristic fields with "/"; for example "a", "" and "c"
                // give "a/c".
                var occupation = ""
                val characteristic1:EditText = findViewById(R.id.characteristic1)
                if(characteristic1.text.length>0){
                    occupation  = occupation+( characteristic1.text)
                }
                val characteristic2:EditText = findViewById(R.id.characteristic2)
                if(characteristic2.text.length>0){
                    occupation  = occupation+("/"+characteristic2.text)
                }
                val characteristic3:EditText = findViewById(R.id.characteristic3)
                if(characteristic3.text.length>0){
                    occupation  = occupation+("/"+characteristic3.text)
                }
                obj.put("occupation",occupation)  //工作属性
                val userInstruction:EditText = findViewById(R.id.userInstruction)
                obj.put("instruction",userInstruction.text)  // 自我描述
                // AppConstants.userInfo is replaced right after the request is handed to the
                // presenter, without waiting for its response; the screen closes later in
                // updateUserInfo.
                mPresenter?.updateUserInfo(UpdateUserInfoRequest(obj.toString()))
                AppConstants.userInfo = obj.toString()
            }
        })

       // Reading back requires "age" and "nick" to hold strings, because the casts throw on a
       // missing or non-string value; "instruction" and "occupation" may be absent.
       var map = EntityUtils.jsonToMap(AppConstants.userInfo)
        val age = map?.get("age") as String
        val nick = map?.get("nick") as String

        val instruction :Any?= map!!.get("instruction")
        val userName:EditText = findViewById(R.id.userName)
        userName.setText(Editable.Factory.getInstance().newEditable(nick))
        // Without a stored description the field keeps its layout default.
        if(instruction!=null){ //有自我描述的
            val userInstruction:EditText = findViewById(R.id.userInstruction)
            userInstruction.setText(Editable.Factory.getInstance().newEditable(instruction as String))
        }
        userAge.setText(age)
        // Splits the stored occupation on "/" and fills the fields in order; "a/c" puts "a" in the
        // first field and "c" in the second, and parts past the third are ignored.
        val workCharacter = map?.get("occupation") as String?   // 工作特性A/B/C
        var list = workCharacter?.split("/")?.toTypedArray()
        if(list!=null){
            if(list.size>0){
            val characteristic1:EditText = findViewById(R.id.characteristic1)
            characteristic1.setText(Editable.Factory.getInstance().newEditable(list.get(0)))
            if(list.size>1){
                val characteristic2:EditText = findViewById(R.id.characteristic2)
                characteristic2.setText(Editable.Factory.getInstance().newEditable(list.get(1)))
                if(list.size>2){
                    val characteristic3:EditText = findViewById(R.id.characteristic3)
                    characteristic3.setText(Editable.Factory.getInstance().newEditable(list.get(2)))
                }
            }
            }
        }
        // The tag labels come from the shared tag strings, which the tag dialogs also change, so
        // both stay in step.
        choiceLikeTag.setText(AuditTagUtil.getDataString(this,AppConstants.likeTag))
        choiceMyTag.setText(AuditTagUtil.getDataString(this,AppConstants.myTag))
    }

    override fun attachLayoutRes(): Int = R.layout.activity_audit_edit_info

    /**
     * Called by the presenter with the response to the update request; it closes the screen.
     */
    override fun updateUserInfo(bean: BaseBean) {
        finish()
    }

    /**
     * Cached interest-tag dialog; choiceLikeTag builds it once when it is null and reuses it after
     * that.
     */
    private var tagDialog: Dialog? = null
    fun getTagDialog(): Dialog? {
        return tagDialog
    }
    fun setTagDialog(tagDialog: Dialog?) {
        this.tagDialog = tagDialog
    }
    /**
     * On the first call builds the dialog, marks which tags are selected and installs the toggle
     * handler; later calls only show the cached dialog, whose adapter still holds the last
     * selection.
     */
    private fun choiceLikeTag() { // 选择感兴趣的标签
        if (null == tagDialog) {
            tagDialog = createBottomDialog(this, R.layout.layout_audit_set_tag)
            val setTagClose:ImageView = tagDialog!!.findViewById(R.id.setTagClose)
            val setTagList: RecyclerView = tagDialog!!.findViewById(R.id.setTagList)
            val setTagCommit:TextView = tagDialog!!.findViewById(R.id.setTagCommit)
            setTagClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    tagDialog!!.dismiss()
                }
            })
            // Commit only closes the dialog, because each tap has already written the selection
            // into AppConstants.likeTag.
            setTagCommit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    tagDialog!!.dismiss()
                }
            })
            setTagList.setLayoutManager(GridLayoutManager(this, 3))
            // Item i counts as selected when likeTag contains the digits of i anywhere as a
            // substring.
            var datas: ArrayList<GoodFeelingSelectTagBean>? = AuditTagUtil.getData()
            val len: Int = datas!!.size
            for (i in 0 until len) {
                datas!!.get(i).isSelect = AppConstants.likeTag.contains(i.toString())
            }
            var tagAdapter:GoodFeelingSelectTagAdapter?  = GoodFeelingSelectTagAdapter(this,datas)
            setTagList.setAdapter(tagAdapter)
            tagAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

                override fun onItemClick(adapter: BaseQuickAdapter<*, *>? , view: View? , position: Int) {
                    // Tapping an item toggles ",position" in the shared string: it is removed when
                    // present, otherwise appended unless the string already has 6 or more
                    // characters. With ",0,3,5" (length 6) a new tag is ignored but a selected one
                    // can still be removed.
                    val s = ","+position.toString()
                    if (AppConstants.likeTag.contains(s)) {
                        AppConstants.likeTag = AppConstants.likeTag.replace(s,"")
                    } else {
                        if (AppConstants.likeTag.length >= 6) {
                            return
                        }
                        AppConstants.likeTag = AppConstants.likeTag +""+ s
                    }
                    // After each toggle every item's isSelect is rebuilt from the string, so the
                    // grid, the summary label and the stored value agree before
                    // notifyDataSetChanged redraws.
                    var len: Int = datas!!.size
                    for (i in 0 until len) {
                        var data = tagAdapter!!.getData()!!.get(i)
                        data!!.isSelect = AppConstants.likeTag.contains(i.toString())
                    }
                    val choiceLikeTag:TextView = findViewById(R.id.choiceLikeTag)
                    choiceLikeTag.setText(AuditTagUtil.getDataString(this@EditInfoActivity,AppConstants.likeTag))
                    tagAdapter!!.notifyDataSetChanged()
                }
            })
        }
        tagDialog!!.show()
    }

    /**
     * Cached own-tag dialog, built once by choiceMyTag in the same way as tagDialog.
     */
    private var tagMyDialog: Dialog? = null
    fun getTagMyDialog(): Dialog? {
        return tagMyDialog
    }
    fun setTagMyDialog(tagMyDialog: Dialog?) {
        this.tagMyDialog = tagMyDialog
    }
    /**
     * Same flow as choiceLikeTag, but it reads and writes AppConstants.myTag and updates the
     * choiceMyTag label.
     */
    private fun choiceMyTag() { // 选择我自己的标签
        if (null == tagMyDialog) {
            tagMyDialog = createBottomDialog(this, R.layout.layout_audit_set_tag)
            val setTagClose:ImageView = tagMyDialog!!.findViewById(R.id.setTagClose)
            val setTagList: RecyclerView = tagMyDialog!!.findViewById(R.id.setTagList)
            val setTagCommit:TextView = tagMyDialog!!.findViewById(R.id.setTagCommit)
            setTagClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    tagMyDialog!!.dismiss()
                }
            })
            setTagCommit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    tagMyDialog!!.dismiss()
                }
            })
            setTagList.setLayoutManager(GridLayoutManager(this, 3))
            var datas: ArrayList<GoodFeelingSelectTagBean>? = AuditTagUtil.getData()
            val len: Int = datas!!.size
            for (i in 0 until len) {
                datas!!.get(i)!!.isSelect = AppConstants.myTag.contains(i.toString())
            }
            var tagAdapter:GoodFeelingSelectTagAdapter?   =  GoodFeelingSelectTagAdapter(this,datas)
            setTagList.setAdapter(tagAdapter)
            tagAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Same toggle and 6-character limit as the interest tags; with single-digit
                    // positions that allows three tags, as each takes two characters.
                    val s = ","+position.toString()
                    if (AppConstants.myTag.contains(s)) {
                        AppConstants.myTag =  AppConstants.myTag.replace(s,"")
                    } else {
                        if (AppConstants.myTag.length >= 6) {
                            return
                        }
                        AppConstants.myTag = AppConstants.myTag + ""+ s
                    }
                    // The adapter's items are rebuilt from myTag so the grid matches the stored
                    // selection.
                    var len: Int = datas!!.size
                    for (i in 0 until len) {
                        var data = tagAdapter!!.getData()!!.get(i)
                        data!!.isSelect = AppConstants.myTag.contains(i.toString())
                    }
                    val myTag:TextView = findViewById(R.id.choiceMyTag)
                    myTag.setText(AuditTagUtil.getDataString(this@EditInfoActivity,AppConstants.myTag))
                    tagAdapter!!.notifyDataSetChanged()
                }
            })
        }
        tagMyDialog!!.show()
    }

    /**
     * Cached birthday dialog, created once by choiceAge.
     */
    private  var birthdayDialog:Dialog? = null
    fun getBirthdayDialog(): Dialog? {
        return birthdayDialog
    }

    fun setBirthdayDialog(tagDialog: Dialog?) {
        this.birthdayDialog = tagDialog
    }
    /**
     * Assigned when the birthday dialog is first built; reading it before that throws.
     */
    lateinit  var editBirthdayDatePicker:MyDatePicker
    /**
     * Set only by the picker's change listener; the commit button checks whether it has been
     * initialized before using it.
     */
    lateinit var newBirth:String
    /**
     * Builds the date dialog on first use; the picked date replaces the age field's text only when
     * the user presses commit.
     */
    private fun choiceAge() { // 选择生日
        if (null == birthdayDialog) {
            birthdayDialog = createBottomDialog(this, R.layout.layout_audit_edit_birthday)
            editBirthdayDatePicker = birthdayDialog!!.findViewById(R.id.editBirthdayDatePicker)
            editBirthdayDatePicker.setOnChangeListener(object : MyDatePicker.OnChangeListener {
                override fun onChange(year: Int, month: Int, day: Int, day_of_week: Int) {
                    // Formats the values as the picker reports them, without zero padding; year
                    // 1990, month 3, day 7 give "1990-3-7".
                    val birthday = year.toString() + "-" + month + "-" + day
                    Log.e("******birthday:", birthday + "---year:"+year+"--month:"+month+"---day:"+day)
                    newBirth=birthday
                }
            })
            val setTagClose:ImageView = birthdayDialog!!.findViewById(R.id.editBirthdayClose)
            val setTagCommit:TextView = birthdayDialog!!.findViewById(R.id.editBirthdayCommit)
            // Closing leaves the age field as it was, though newBirth keeps the last picked date
            // for a later commit.
            setTagClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    birthdayDialog!!.dismiss()
                }
            })
            setTagCommit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // newBirth is only set once the picker has been changed
                    if (::newBirth.isInitialized) {
                        // The picked date goes into the age field, whose text the save button
                        // stores under "age".
                        val userAge = findViewById<TextView>(R.id.userAge)
                        userAge.setText(newBirth)
                    }
                    birthdayDialog!!.dismiss()
                }
            })
        }
        birthdayDialog!!.show()
    }
}
