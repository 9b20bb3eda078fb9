/*
 * Lets the user pick one image as a portrait, preview it, upload it, and then save it into the
 * stored user info along with up to three characteristic texts. start wires the two buttons, and
 * selectImg checks permissions before opening the picker. The picker callback stores the path and
 * unlocks the next button. That button hands the file to the presenter. The uploadImg callback
 * then builds the updated JSON and asks the presenter to save it, and the updateUserInfo callback
 * returns to MainActivity.
 */
package com.ralmeDex.milvp.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import com.bumptech.glide.Glide
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.SetPictureContract
import com.ralmeDex.milvp.mvp.presenter.SetPicturePresenter
import com.ralmeDex.milvp.request.UpdateUserInfoRequest
import com.ralmeDex.milvp.request.UploadRequest
import com.ralmeDex.milvp.util.GlideEngine
import com.priroria.baselibs.base.BaseMvpActivity
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.ext.loge
import com.priroria.baselibs.ext.showToast
import com.priroria.basesample.constants.AppConstants
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.android.synthetic.main.activity_audit_set_picture.*
import org.json.JSONObject
import java.io.File

class SetPictureActivity : BaseMvpActivity<SetPictureContract.View, SetPictureContract.Presenter>(), SetPictureContract.View {

    /**
     * Holds the local path of the chosen image; only the picker callback sets it, and it is read
     * when the next button is pressed.
     */
    var portraitPath: String? = ""

    override fun createPresenter(): SetPicturePresenter {
        return SetPicturePresenter()
    }

    override fun start() {
        // The next button stays disabled until the picker callback sets portraitPath and
        // re-enables it, so no upload starts before an image is chosen.
        setPictureNext.isEnabled = false
        setPictureNext.setOnClickListener {
            portraitPath?.let {
                // Sends the picked file as multipart form data under the part name "file".
                val multipart = UploadRequest("file", it, "multipart/form-data")
                mPresenter?.uploadImg(multipart)
            }
        }
        selectPicture.setOnClickListener {
            selectImg()
        }
    }

    private fun selectImg() {
        val permissions = arrayListOf<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.CAMERA)
        // The picker opens only when the storage and camera permissions are granted; otherwise a
        // toast explains the camera permission.
        checkPermissom(permissions, {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.SINGLE (单选) or PictureConfig.MULTIPLE (多选)
                .compress(true)
                .imageSpanCount(3)
                .enableCrop(false)// 是否裁剪
                .circleDimmedLayer(false)// 是否圆形裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .withAspectRatio(1, 1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置横竖屏
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Single selection mode means the first entry is the chosen image.
                    override fun onResult(mediaList: MutableList<LocalMedia>?) {
                        val result = mediaList!![0]
                        // On API 29 and above the picker's androidQToPath is used instead of path,
                        // and the chosen value is what File, the preview and the later upload all
                        // use.
                        val imgPath = if (Build.VERSION.SDK_INT >= 29) {
                            result.androidQToPath
                        } else {
                            result.path
                        }
                        loge("imgPath:$imgPath")
                        val file = File(imgPath)
                        selectImg.visibility = View.VISIBLE
                        Glide.with(this@SetPictureActivity)
                                .load(file)
                                .centerCrop()
                                .placeholder(R.drawable.icon_audit_home_menu_placeholder)
                                .into(selectImg)
                        // The path is stored and the button enabled together, so the next click
                        // uploads the image now shown in the preview.
                        portraitPath = imgPath
                        setPictureNext.isEnabled = true
                    }

                    override fun onCancel() {

                    }
                })
        }, {
            showToast(getString(R.string.permission_camera_tip))
        })
    }

    override fun uploadImg(bean: List<String>) {
        // Takes the first returned string as the portrait value, or an empty string when the list
        // is empty.
        val portrait = if (bean.size > 0) {
            bean[0]
        } else {
            ""
        }
        // Joins the non-empty characteristic texts with slashes. For example, "a", "", "c" gives
        // "a/c". Only the second and third fields add a separator, so an empty first field with
        // "b" in the second gives "/b".
        var occupation = ""
        occupation = if (characteristic1.text.isNotEmpty()) {
            occupation + characteristic1.text
        } else {
            occupation
        }
        occupation = if (characteristic2.text.isNotEmpty()) {
            "$occupation/${characteristic2.text}"
        } else {
            occupation
        }
        occupation = if (characteristic3.text.isNotEmpty()) {
            "$occupation/${characteristic3.text}"
        } else {
            occupation
        }
        // Starts from the stored user-info JSON so its other fields are kept, and overwrites only
        // portrait and occupation.
        val userInfo = JSONObject(AppConstants.userInfo)
        userInfo.put("portrait", portrait)
        userInfo.put("occupation", occupation)
        mPresenter?.updateUserInfo(UpdateUserInfoRequest(userInfo.toString()))
        // The local copy is replaced as soon as the request is issued, without waiting for the
        // updateUserInfo callback.
        AppConstants.userInfo = userInfo.toString()
    }

    override fun updateUserInfo(bean: BaseBean) {
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish
        // closes this screen.
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun attachLayoutRes() = R.layout.activity_audit_set_picture
}
