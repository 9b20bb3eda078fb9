/*
 * Singleton that gives RetrofitFactory the base URL and the MainApi interface to build the service
 * from.
 */
package com.welbetec.greenchat.http

import com.priroria.baselibs.http.RetrofitFactory
import com.priroria.basesample.constants.AppConstants

object MainRetrofit : RetrofitFactory<MainApi>() {

    override fun baseUrl(): String = AppConstants.BASE_URL
    override fun getService(): Class<MainApi> = MainApi::class.java
}
