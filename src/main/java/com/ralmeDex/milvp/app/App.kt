/*
 * Application subclass that, at startup, stores itself as the global instance, sets up the Fresco
 * image loader and registers ResultFilter with ResultInterceptor so server results pass through
 * it.
 */
package com.ralmeDex.milvp.app

import com.awen.photo.FrescoImageLoader
import com.priroria.baselibs.app.BaseApp
import com.priroria.baselibs.http.interceptor.ResultInterceptor
import kotlin.properties.Delegates

class App : BaseApp() {

    companion object {
        /**
         * Assigned in onCreate; reading it before the app starts throws IllegalStateException.
         */
        var instance: App by Delegates.notNull()
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FrescoImageLoader.init(this)
        ResultInterceptor.setBaseResultFilter(resultFilter)
    }

    /**
     * Built on first read, which happens inside onCreate.
     */
    private val resultFilter by lazy { com.welbetec.greenchat.http.ResultFilter() }
}
