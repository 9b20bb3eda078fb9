/*
 * Reports whether the active network is connected. It goes through BaseApp.instance, so the
 * application must already be created.
 */
package com.priroria.baselibs.utils

import android.content.Context
import android.net.ConnectivityManager
import com.priroria.baselibs.app.BaseApp

object NetWorkUtil {

    fun isConnected(): Boolean {
        val manager = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which compares false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
