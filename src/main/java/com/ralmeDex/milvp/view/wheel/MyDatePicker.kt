/*
 * DatePicker that reports date changes to one listener with a 1-based month and the Calendar day
 * of week.
 */
package com.ralmeDex.milvp.view.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import java.util.Calendar

/**
 * 生日选择控件，每次改动都通过OnChangeListener回调，月份为1-12
 */
class MyDatePicker(context: Context, attrs: AttributeSet?) : DatePicker(context, attrs) {

    fun interface OnChangeListener {
        fun onChange(year: Int, month: Int, day: Int, day_of_week: Int)
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        // init keeps the current date and replaces any earlier listener. For 1995, month 4, day 20
        // the listener receives 1995, 5, 20 and 7 for Saturday.
        init(year, month, dayOfMonth) { _, year, month, day ->
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            listener.onChange(year, month + 1, day, calendar.get(Calendar.DAY_OF_WEEK))
        }
    }
}
