/*
 * Darkens a colour for the status bar and switches the status-bar icons between dark and light.
 */
package com.priroria.baselibs.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    /**
     * 设置状态栏颜色，statusBarAlpha为叠加的黑色透明度(0-255)
     */
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        // Each channel is scaled by 1 - alpha/255 and rounded: (200, 100, 50) with 51 gives factor
        // 0.8 and (160, 80, 40). An alpha of 0 keeps the colour and 255 gives black.
        val alpha = 1 - statusBarAlpha / 255f
        val red = (Color.red(color) * alpha + 0.5).toInt()
        val green = (Color.green(color) * alpha + 0.5).toInt()
        val blue = (Color.blue(color) * alpha + 0.5).toInt()
        // statusBarColor only takes effect when the window draws its own system bar backgrounds,
        // which this flag enables.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.rgb(red, green, blue)
    }

    /**
     * dark为true时状态栏图标为深色
     */
    fun setLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        // Only the light-status-bar bit changes; all other visibility flags keep their values.
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
