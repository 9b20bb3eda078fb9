/*
 * Retrofit service whose POST calls take the endpoint through @Url, resolved against the base URL
 * set in MainRetrofit, plus a caller-built body, and emit RxJava Observables of BaseBean or
 * AuditHttpResult.
 */
package com.welbetec.greenchat.http

import com.ralmeDex.milvp.bean.AuditHttpResult
import com.ralmeDex.milvp.bean.LoginBean
import com.priroria.baselibs.bean.BaseBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MainApi {

    /**
     * 发送验证码
     */
    @POST
    fun sendCode(@Url url: String, @Body queries: RequestBody): Observable<BaseBean>

    /**
     * 验证码登录
     */
    @POST
    fun loginOfCode(@Url url: String, @Body queries: RequestBody): Observable<AuditHttpResult<LoginBean>>

    /**
     *更新用户信息
     */
    @POST
    fun updateUserInfo(@Url url: String, @Body queries: RequestBody): Observable<BaseBean>

    /**
     * 批量上传图片
     */
    @Multipart
    @POST
    fun uploadImg(@Url url: String, @Part partList: List<MultipartBody.Part>): Observable<AuditHttpResult<List<String>>>
}
