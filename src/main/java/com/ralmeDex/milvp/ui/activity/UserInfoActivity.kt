/*
 * Shows the signed-in user's profile, read from the JSON string in AppConstants.userInfo, and lets
 * the user replace the portrait or add pictures to a grid. start fills the name, age, portrait and
 * picture grid from that JSON and wires the buttons. selectImg asks for storage and camera
 * permissions, opens a single-image gallery picker and passes the chosen path to the presenter as
 * an upload. The presenter's results come back through uploadImg or uploadPortrait, which edit the
 * same JSON, send it with updateUserInfo and write it back to AppConstants.userInfo so later reads
 * see the change.
 */
package com.ralmeDex.milvp.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.UserImgBean
import com.ralmeDex.milvp.mvp.contract.UserInfoContract
import com.ralmeDex.milvp.mvp.presenter.UserInfoPresenter
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.request.UploadRequest
import com.ralmeDex.milvp.ui.adapter.UserImgAdapter
import com.ralmeDex.milvp.util.AuditTagUtil
import com.ralmeDex.milvp.util.CornerTransform
import com.ralmeDex.milvp.util.GlideEngine
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.ext.loge
import com.priroria.baselibs.ext.showToast
import com.priroria.baselibs.utils.CommonUtil
import com.priroria.baselibs.utils.EntityUtils
import com.priroria.basesample.constants.AppConstants
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class UserInfoActivity : BaseMvpActivity<UserInfoContract.View, UserInfoContract.Presenter>(), UserInfoContract.View {

    /**
     * Assigned in start; uploadImg reads it, so an upload result must not arrive before start has
     * built the grid.
     */
    lateinit var adapter:UserImgAdapter

    override fun createPresenter(): UserInfoContract.Presenter = UserInfoPresenter()

    override fun attachLayoutRes(): Int = R.layout.activity_audit_user_info

    /**
     * Nothing is done with the reply, because uploadImg and uploadPortrait already refresh the
     * screen and AppConstants.userInfo themselves.
     */
    override fun updateUserInfo(bean: BaseBean) {

    }

    override fun start() {
        findViewById<LinearLayout>(R.id.editInfoView).setOnClickListener {
            val intent = Intent(this,EditInfoActivity::class.java)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.settingBtn).setOnClickListener {
            val intent = Intent(this,SettingsActivity::class.java)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.settingReturn).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.userPortrait).setOnClickListener {
            selectImg(true)
        }

        // The profile is read once here; age holds a yyyy-MM-dd birth date rather than a number,
        // and friends holds comma-separated picture values.
        val map = EntityUtils.jsonToMap(AppConstants.userInfo)
        val age = map?.get("age") as String
        val nick = map?.get("nick") as String
        val portrait = map?.get("portrait") as String?
        val friends = map?.get("friends") as String? ?: ""

        findViewById<TextView>(R.id.userName).text = nick

        // A birth date that fails to parse leaves the age text as the layout has it instead of
        // stopping the screen.
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val birthday: Date = formatter.parse(age)
            findViewById<TextView>(R.id.userAge).text = AuditTagUtil.getAgeByBirth(birthday).toString()
        }catch (e:Exception){
            e.printStackTrace()
        }

        val context = this
        // Rounds the portrait corners by 44 dp converted to pixels; uploadPortrait builds the same
        // transform so a new portrait matches.
        val transForm: CornerTransform = CornerTransform(
            context,
            CommonUtil.dp2px(context, 44f)
        )

        Glide.with(context)
            .load(portrait)
            .centerCrop()
            .placeholder(R.drawable.icon_audit_home_menu_placeholder)
            .transform(transForm)
            .into(findViewById<ImageView>(R.id.userPortrait))

        findViewById<RecyclerView>(R.id.imgList).layoutManager = GridLayoutManager(context,3)

        var data:MutableList<UserImgBean> = ArrayList<UserImgBean>()
        // Example: "a.jpg,,b.jpg" splits into three parts and a blank string into one empty part;
        // the loop skips empty parts, giving two pictures and zero pictures.
        val imgs: Array<String> = friends.split(",").toTypedArray()

        if(imgs.isNotEmpty())
        {
            for (img in imgs) {
                if(img.isNotEmpty())
                {
                    data.add(UserImgBean(img,false))
                }
            }
        }

        // trailing "add picture" item while there is room for more
        if(data.size < 6)
        {
            // The empty value with true marks the add item; uploadImg inserts new pictures just
            // before it, so it has to stay last.
            data.add(UserImgBean("",true))
        }

        adapter = UserImgAdapter(this, data)
        // Only the add item's child view is handled; clicks on picture items match no branch and
        // do nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemUserAdd -> {
                    selectImg(false)
                }
            }
        }

        findViewById<RecyclerView>(R.id.imgList).adapter = adapter
    }

    /**
     * isPortrait selects the target of the picked image: true uploads a new portrait, false
     * appends to the picture list.
     */
    private fun selectImg(isPortrait:Boolean){
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // The first lambda opens the picker and the second shows the camera permission tip;
        // checkPermissom decides which one runs.
        checkPermissom(permissions,
            {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .compress(true)
                    .imageSpanCount(3)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(true)
                    .showCropFrame(true)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .isDragFrame(false)
                    .withAspectRatio(1, 1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // The picked image comes back through this callback rather than through
                        // onActivityResult.
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            // Only the first item is used because single selection mode allows one
                            // pick.
                            val media = result!![0]
                            // From API 29 the picker's androidQToPath is used, since plain paths
                            // into shared storage are generally not readable under scoped storage.
                            val imgPath =
                                if (Build.VERSION.SDK_INT >= 29) media.androidQToPath else media.path

                            loge("imgPath:$imgPath")

                            val file = File(imgPath)
                            if(isPortrait)
                            {
                                // Both branches send the same multipart request; only the
                                // presenter method differs, and that is what separates a portrait
                                // from a list picture.
                                mPresenter?.uploadPortrait(UploadRequest("file",imgPath,"multipart/form-data"))
                            }else{
                                mPresenter?.uploadImg(UploadRequest("file",imgPath,"multipart/form-data"))
                            }

                        }

                        override fun onCancel() {

                        }
                    })
            },
            {showToast(getString(R.string.permission_camera_tip))}
        )
    }

    /**
     * Only the first uploaded value is used; an empty list changes nothing.
     */
    override fun uploadImg(bean: List<String>) {
        if (bean.size > 0) {
            val json = JSONObject(AppConstants.userInfo)

            // A stored profile without friends starts from an empty string instead of failing.
            var friends = try {
                json.getString("friends")
            }catch (e:Exception){
                e.printStackTrace()
                ""
            }

            // Example: "a,b" plus "c" becomes "a,b,c", and "" plus "c" becomes "c" with no leading
            // comma, which the split in start reads back as one picture.
            friends += if (friends.isEmpty()) {
                bean[0]
            } else {
                ",${bean[0]}"
            }

            // Inserts just before the add item; with five pictures the list reaches seven items,
            // so the add item is removed and six pictures fill the grid.
            adapter.addData(adapter.data.size - 1,UserImgBean(bean[0],false))
            // drop the "add picture" item once the list is full
            if(adapter.data.size >= 7){
                adapter.remove(adapter.data.size - 1)
            }
            adapter.notifyDataSetChanged()
            json.put("friends",friends)

            // The whole edited profile is sent, and the same string replaces AppConstants.userInfo
            // so screens opened afterwards see the new picture.
            mPresenter?.updateUserInfo(UpdateUserInfoRequest(json.toString()))
            AppConstants.userInfo = json.toString()
        }
    }

    /**
     * Stores the first returned value as the portrait, sends and saves the profile the same way
     * uploadImg does, then shows it with the corners used in start.
     */
    override fun uploadPortrait(bean: MutableList<String>) {
        if (bean.size > 0) {
            val json = JSONObject(AppConstants.userInfo)
            json.put("portrait",bean[0])
            mPresenter?.updateUserInfo(UpdateUserInfoRequest(json.toString()))
            AppConstants.userInfo = json.toString()

            val context = this
            val transForm: CornerTransform = CornerTransform(
                context,
                CommonUtil.dp2px(context, 44f)
            )

            Glide.with(context)
                .load(bean[0])
                .centerCrop()
                .placeholder(R.drawable.icon_audit_home_menu_placeholder)
                .transform(transForm)
                .into(findViewById<ImageView>(R.id.userPortrait))
        }
    }
}
