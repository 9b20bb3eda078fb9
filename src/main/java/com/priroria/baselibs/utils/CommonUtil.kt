/*
 * Converts dp to pixels, and clears InputMethodManager fields that still reference views belonging
 * to a given context.
 */
package com.priroria.baselibs.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object CommonUtil {

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive results to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, truncated to 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * InputMethodManager持有已销毁页面的View时置空，避免内存泄漏
     */
    fun fixInputMethodManagerLeak(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View
                // Only views whose context is this exact instance are cleared. A field missing on
                // this system version throws, and the loop moves on to the next name.
                if (view != null && view.context === context) {
                    field.set(imm, null)
                }
            } catch (e: Exception) {
                // 该系统版本没有这个字段
            }
        }
    }
}
