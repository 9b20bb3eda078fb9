/*
 * Reduces TextWatcher to a single abstract callback. onTextChanged forwards its four arguments to
 * onTextChangeds, and the before and after hooks do nothing.
 */
package com.priroria.baselibs.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * 只需实现onTextChangeds的TextWatcher
 */
abstract class BaseTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangeds(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}

    abstract fun onTextChangeds(s: CharSequence?, start: Int, before: Int, count: Int)
}
