/*
 * Works like Preference but is backed by a separate user file. Static helpers read all entries,
 * write one key, or clear the whole file. Clearing leaves the settings file untouched because the
 * two classes never share a file.
 */
package com.priroria.baselibs.utils

import android.content.Context
import android.content.SharedPreferences
import com.priroria.baselibs.app.BaseApp

/**
 * 用户自己的数据，注销时整体清空，设置项不受影响
 */
class UserPreference(name: String, default: String) : Preference(name, default) {

    override fun preferences(): SharedPreferences = userPreferences()

    companion object {

        private fun userPreferences(): SharedPreferences =
            BaseApp.instance.getSharedPreferences("user", Context.MODE_PRIVATE)

        fun getAll(): Map<String, *> = userPreferences().all

        fun saveValue(key: String, value: String) {
            userPreferences().edit().putString(key, value).apply()
        }

        fun clearPreference() {
            userPreferences().edit().clear().apply()
        }
    }
}
