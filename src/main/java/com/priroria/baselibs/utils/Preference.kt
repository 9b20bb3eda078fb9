/*
 * Property delegate that stores a String under name in the settings preferences file and returns
 * default when the key is absent. Subclasses choose another file by overriding preferences().
 */
package com.priroria.baselibs.utils

import android.content.Context
import android.content.SharedPreferences
import com.priroria.baselibs.app.BaseApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 保存在SharedPreferences中的设置项，如服务器地址
 */
open class Preference(private val name: String, private val default: String) : ReadWriteProperty<Any?, String> {

    protected open fun preferences(): SharedPreferences =
        BaseApp.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // The elvis guard also returns default if the stored value comes back null.
        return preferences().getString(name, default) ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences().edit().putString(name, value).apply()
    }
}
