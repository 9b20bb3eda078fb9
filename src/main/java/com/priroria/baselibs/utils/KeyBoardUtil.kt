/*
 * Decides whether a touch falls outside an EditText, and hides the soft keyboard for a window.
 */
package com.priroria.baselibs.utils

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyBoardUtil {

    /**
     * 点击位置在输入框之外时需要隐藏键盘
     */
    fun isHideKeyboard(view: View?, event: MotionEvent): Boolean {
        if (view !is EditText) return false
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        // Example: an EditText at window position (40, 200) that is 300 by 60 gives true for a
        // touch at y 300 and false at (100, 230). Points on the edges count as inside.
        return event.x < left || event.x > left + view.width || event.y < top || event.y > top + view.height
    }

    fun hideKeyBoard(activity: Activity, view: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a view, the decor view's window token is used, so the call still reaches the
        // activity's window.
        imm.hideSoftInputFromWindow((view ?: activity.window.decorView).windowToken, 0)
        view?.clearFocus()
    }
}
