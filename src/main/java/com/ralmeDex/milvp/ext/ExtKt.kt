/*
 * Builds a full-width dialog anchored to the bottom of the screen from a layout resource, with a
 * slide animation. It is an extension on Any, so any object can call it.
 */
package com.ralmeDex.milvp.ext

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.ralmeDex.milvp.R

/**
 * <p>描述：公共扩展</p>
 */
fun Any.createBottomDialog(context: Context, layout: Int, style: Int? = null): Dialog {
    // A null style falls back to R.style.Theme_Light_Dialog.
    val dialog = Dialog(context, if (style == null) R.style.Theme_Light_Dialog else style)
    val view = LayoutInflater.from(context).inflate(layout, null)
    dialog.window!!.let {
        it.setGravity(Gravity.BOTTOM)
        it.setWindowAnimations(R.style.CustomDialogAnim)
        // Clearing the decor view's padding removes the default inset, so the MATCH_PARENT width
        // reaches the window edges.
        it.decorView.setPadding(0, 0, 0, 0)
        val lp = it.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        it.attributes = lp
    }
    dialog.setContentView(view)
    return dialog
}
