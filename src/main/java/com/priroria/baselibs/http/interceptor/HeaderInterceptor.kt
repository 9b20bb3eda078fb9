/*
 * Adds the productCode and appOs headers from AppConstants to each request passing through this
 * OkHttp interceptor.
 */
package com.priroria.baselibs.http.interceptor

import com.priroria.basesample.constants.AppConstants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加公共请求头
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value of the same name instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("productCode", AppConstants.PRODUCT_CODE)
            .header("appOs", AppConstants.APP_OS)
            .build()
        return chain.proceed(request)
    }
}
