/*
 * Builds a toast whose message sits in a custom inflated layout, centred on screen. The
 * constructor does all the setup, and show() only displays the result.
 */
package com.priroria.baselibs.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.priroria.baselibs.R

/**
 * 自定义Toast
 */
class CustomToast(context: Context?, message: String, duration: Int) {
    private lateinit var toast: Toast
    private lateinit var textView: TextView

    /**
     * Secondary constructor; it uses Toast.LENGTH_SHORT as the duration when none is given.
     */
    constructor(context: Context?, message: String) : this(context, message, Toast.LENGTH_SHORT)

    init {
        toast = Toast(context)
        toast.duration = duration
        val v = View.inflate(context, R.layout.toast_custom, null)
        textView = v.findViewById(R.id.tv_prompt)
        textView.text = message
        toast.view = v
        toast.setGravity(Gravity.CENTER, 0, 0)
    }

    fun show() {
        toast.show()
    }
}
