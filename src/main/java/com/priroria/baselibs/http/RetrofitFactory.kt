/*
 * Builds a Retrofit service for a base URL and interface type that each subclass supplies.
 * Construction reads baseUrl and rejects an empty one. It then builds one Retrofit per instance on
 * an OkHttp client that has header and body-logging interceptors, a disk cache and 15-second
 * timeouts, and creates service from getService.
 */
package com.priroria.baselibs.http

import com.priroria.baselibs.app.BaseApp
import com.priroria.baselibs.ext.loge
import com.priroria.baselibs.http.interceptor.HeaderInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitFactory<T> {

    val TAG = "****Http"
    private var mBaseUrl = ""
    private var retrofit: Retrofit? = null//Retrofit对象
    var service: T

    /**
     * Runs during base-class construction, so baseUrl and getService overrides must not depend on
     * subclass properties, which are still uninitialized at that point.
     */
    init {
        mBaseUrl = baseUrl()
        if (mBaseUrl.isEmpty()) {
            throw RuntimeException("base url can not be empty!")
        }
        service = getRetrofit()!!.create(getService())
    }

    abstract fun getService(): Class<T>
    /**
     * 获取Retrofit对象
     *
     * @return Retrofit
     */
    private fun getRetrofit(): Retrofit? {
        if (retrofit == null) {
            // The lock is on the RetrofitFactory class, so it is shared by every subclass instance
            // even though each instance holds its own retrofit field.
            synchronized(RetrofitFactory::class.java) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .client(getOkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                }
            }
        }
        return retrofit
    }

    /**
     * 获取OkHttp客户端
     *
     * @return okHttpClient
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                loge(TAG, message)
            }
        })
        interceptor.level = HttpLoggingInterceptor.Level.BODY//log 日志等级
        val file = File(BaseApp.instance.cacheDir, "cache")
        // 50 * 1024 * 1024 = 52,428,800 bytes, the size limit of the cache directory under the
        // app's cacheDir.
        val cacheSize = 50 * 1024 * 1024L//缓存大小
        val cache = Cache(file, cacheSize)
        //添加拦截器
        builder.addInterceptor(HeaderInterceptor())
        // Added after HeaderInterceptor, so the logged requests include whatever headers that
        // interceptor sets.
        builder.addInterceptor(interceptor)//添加 日志拦截器
        builder.cache(cache)//添加缓存
        builder.connectTimeout(15L, TimeUnit.SECONDS)//连接超时时间
        builder.readTimeout(15L, TimeUnit.SECONDS)//读取超时时间
        builder.writeTimeout(15L, TimeUnit.SECONDS)//写入超时时间
        builder.retryOnConnectionFailure(true)//错误重连

        return builder.build()
    }

    /**
     * 请求baseUrl
     *
     * @return baseUrl
     */
    abstract fun baseUrl(): String

}
