/*
 * Dialog with a fixed light theme whose content is the given layout. The content is set during
 * construction, so it is ready before show.
 */
package com.ralmeDex.milvp.view

import android.app.Dialog
import android.content.Context
import androidx.annotation.LayoutRes
import com.ralmeDex.milvp.R

/**
 * 显示指定布局的提示对话框
 */
class CustomAlertDialog(context: Context, @LayoutRes layoutRes: Int) : Dialog(context, R.style.Theme_Light_Dialog) {

    init {
        setContentView(layoutRes)
    }
}
