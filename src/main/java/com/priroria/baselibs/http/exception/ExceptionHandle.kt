/*
 * Turns a request failure into a user-facing message chosen by exception type. For HTTP errors it
 * first tries the server's own msg from the error body, and falls back to a text with the status
 * code.
 */
package com.priroria.baselibs.http.exception

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.priroria.baselibs.bean.BaseBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 把请求异常转成提示文字
 */
object ExceptionHandle {

    fun handleException(e: Throwable): String {
        return when (e) {
            // 服务器拒绝的请求带有msg时显示服务器的提示
            is HttpException -> serverMsg(e) ?: "服务器异常(${e.code()})"
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is ConnectException, is UnknownHostException -> "网络连接异常，请检查网络"
            is JsonParseException, is JSONException -> "数据解析异常"
            else -> "未知错误，请稍后重试"
        }
    }

    /**
     * Parses the error body as BaseBean and takes msg. A missing body, missing msg or parse
     * failure gives null, so a 500 without msg becomes 服务器异常(500).
     */
    private fun serverMsg(e: HttpException): String? = try {
        Gson().fromJson(e.response()?.errorBody()?.string(), BaseBean::class.java)?.msg
    } catch (ex: Exception) {
        null
    }
}
