/*
 * Activity shell that always uses activity_base_title as its layout and, in initView, inflates the
 * subclass layout from attachChildLayoutRes into base_container after super.initView has created
 * the presenter. The title is cleared there, and the back icon and title bar are shown or hidden
 * by hasBackIcon and hasTitle, both true by default. Tapping back calls setBack, which finishes
 * the activity unless overridden. The operator text on the right stays hidden until
 * setTextOperator with a click handler makes it visible.
 */
package com.priroria.baselibs.base

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.priroria.baselibs.R
import com.priroria.baselibs.mvp.IPresenter
import com.priroria.baselibs.mvp.IView
import kotlinx.android.synthetic.main.activity_base_title.*

abstract class BaseMvpTitleActivity<V : IView, P : IPresenter<in V>>
    : BaseMvpActivity<V, P>() {

    //子类布局
    @LayoutRes
    protected abstract fun attachChildLayoutRes(): Int

    // 获取布局文件
    override fun attachLayoutRes(): Int {
        return R.layout.activity_base_title
    }

    override fun initView() {
        super.initView()
        // baseLayout的基础上添加子Layout
        base_container.addView(layoutInflater.inflate(attachChildLayoutRes(), null))
        tv_title_title.text = ""

        //根据返回是否显示
        if (hasBackIcon())
            img_title_back.visibility = View.VISIBLE
        else
            img_title_back.visibility = View.GONE

        img_title_back.setOnClickListener {
            setBack()
        }

        // txtTitleOperator stays null until initView has run.
        txtTitleOperator = txt_title_operator

        //是否title为true
        if (hasTitle())
            layoutTitle.visibility = View.VISIBLE
        else
            layoutTitle.visibility = View.GONE

    }

    open fun hasBackIcon(): Boolean {
        return true
    }

    open fun hasTitle(): Boolean {
        return true
    }

    open fun setBack() {
        finish()
    }

    var txtTitleOperator: TextView? = null

    fun setTextOperator(textRes: Int, click: () -> Unit) {
        txt_title_operator?.setText(textRes)
        txt_title_operator.visibility = View.VISIBLE
        txt_title_operator.setOnClickListener {
            click()
        }
    }
    // This overload only changes the text; it does not show the view or set a click handler.
    fun setTextOperator(textRes: Int) {
        txt_title_operator?.setText(textRes)
    }

    fun setBaseTitle(title: String) {
        tv_title_title.text = title
    }

    fun setBaseTitleText(@StringRes title: Int) {
        tv_title_title.setText(title)
    }

    fun setBaseTitleColor(@ColorRes colorRes: Int) {
        tv_title_title.setTextColor(resources.getColor(colorRes))
    }
}
