/*
 * Base activity whose onCreate sets the soft-input mode, light status bar flag and optional full
 * screen before super.onCreate, then locks portrait, sets the layout from attachLayoutRes,
 * optionally registers with EventBus and calls initView, initData and start in that order. A
 * static field tracks whichever instance is currently resumed. Touch dispatch may hide the
 * keyboard on finger lift, and the toolbar home item triggers back navigation. onDestroy undoes
 * the EventBus registration, runs the input-method cleanup and hands the activity to the app's
 * reference watcher.
 */
package com.priroria.baselibs.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.priroria.baselibs.app.BaseApp
import com.priroria.baselibs.ext.fullScreen
import com.priroria.baselibs.ext.loge
import com.priroria.baselibs.utils.CommonUtil
import com.priroria.baselibs.utils.KeyBoardUtil
import com.priroria.baselibs.utils.StatusBarUtil
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus

/**
 * Activity父类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the activity that last passed onResume; it reads null between that activity's onPause
     * and the next onResume.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mCurrentActivity : BaseActivity? = null

        val currentActivity : BaseActivity?
            get() = mCurrentActivity
    }

    override fun onResume() {
        super.onResume()
        // When moving from one activity to another, the old one pauses before the new one resumes,
        // so the field ends up on the new one.
        mCurrentActivity = this
    }

    override fun onPause() {
        super.onPause()
        mCurrentActivity = null
    }

    /**
     * 申请权限
     *
     * @param groups 需要申请的权限
     * @param onSuccess 所有权限都通过时回调，可不设置
     * @param onFailure 用户拒绝授权时回调，可不设置
     */
    @SuppressLint("CheckResult")
    open fun checkPermissom(groups: List<String>, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        // Only the allGranted flag decides which callback runs; either callback may be null, in
        // which case nothing is invoked.
        PermissionX.init(this)
            .permissions(groups)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    loge("****", "所有权限申请完成")
                    onSuccess?.invoke()
                } else {
                    loge("****", "用户拒绝权限申请")
                    onFailure?.invoke()
                }
            }
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        StatusBarUtil.setColor(this, color, 0)
    }

    /**
     * 设置状态栏图标颜色
     */
    fun setStatusBarIcon(dark: Boolean) {
        StatusBarUtil.setLightStatusBar(this, dark)
    }

    /**
     * 布局资源文件
     */
    @LayoutRes
    protected abstract fun attachLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window settings are applied before super.onCreate and setContentView so they are in
        // place when the content is first laid out.
        if (useAdjustPan()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assignment replaces any flags already held by the decor view rather than adding
            // to them, and it applies only on API 23 and above.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (useFullScreen()) {
            fullScreen()
        }

        super.onCreate(savedInstanceState)
        //强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The layout is set before initView so subclasses can look up views there.
        setContentView(attachLayoutRes())
        //初始化EventBus
        if (useEventBus()) {
            loge("***********")
            // EventBus throws if the same subscriber is registered twice, so registration is
            // skipped when already registered.
            if (!EventBus.getDefault().isRegistered(this@BaseActivity)) {
                loge("***********2222")
                EventBus.getDefault().register(this)
            }
            loge("***********222233333333")
        }
        // This order is relied on by subclasses: BaseMvpActivity creates its presenter in
        // initView, so it exists by the time start runs.
        initView()
        initData()
        start()
    }

    /**
     * 是否全屏
     */
    open fun useFullScreen(): Boolean {
        return false
    }


    /**
     * 软键盘是否使用 adjustPan 模式
     */
    open fun useAdjustPan(): Boolean {
        return false
    }

    /**
     * 是否使用 EventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 开始请求
     */
    abstract fun start()

    // init View
    abstract fun initView()

    // init Data
    open fun initData() {}

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_UP is checked; a null event or any other action goes straight to normal
        // dispatch.
        if (ev?.action == MotionEvent.ACTION_UP) {
            //判断是否隐藏键盘失去焦点
            val view = currentFocus
            if (KeyBoardUtil.isHideKeyboard(view, ev)) {
                KeyBoardUtil.hideKeyBoard(this, view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home is mapped to back navigation, but the result still comes from super.
        if (item?.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销EventBus
        if (useEventBus())
            // Unregistering depends on useEventBus returning the same value it returned in
            // onCreate.
            EventBus.getDefault().unregister(this)

        CommonUtil.fixInputMethodManagerLeak(this)
        // The watcher may be null, in which case nothing is watched.
        val refWatcher = BaseApp.getRefWatcher(this)
        refWatcher?.watch(this)
    }
}
