/*
 * Keeps the single Application object reachable from anywhere and installs LeakCanary at startup.
 * getRefWatcher looks up the watcher from that install call through any Context's application
 * context.
 */
package com.priroria.baselibs.app

import android.app.Application
import android.content.Context
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

/**
 * Application父类
 */
open class BaseApp : Application() {

    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp
            private set

        fun getRefWatcher(context: Context): RefWatcher? {
            // Null when the application context is not a BaseApp.
            return (context.applicationContext as? BaseApp)?.refWatcher
        }
    }

    private var refWatcher: RefWatcher? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        refWatcher = LeakCanary.install(this)
    }
}
