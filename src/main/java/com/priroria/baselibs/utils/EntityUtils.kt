/*
 * Turns objects and JSON into OkHttp request pieces: JSON request bodies, string maps and
 * multipart parts for file uploads, with Gson doing the serialisation. The upload builders first
 * flatten optional JSON parameters through jsonToMap and formValue into text form fields, then
 * append the file parts. They return the built parts rather than a body. A new Gson is created on
 * every call, so no state is shared between calls.
 */
package com.priroria.baselibs.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object EntityUtils {


    /**
     * 文件转化
     * @param path
     * @param name
     * @return
     */
    fun constructMultiBody(path: String, name: String): MutableList<MultipartBody.Part> {
        var builder= MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val file = File(path)
        builder.addFormDataPart(name,file.name,RequestBody.create(MediaType.parse("multipart/form-data"), file))
        // Returning parts() drops the FORM type set on the builder and hands back just the single
        // file part.
        return builder.build().parts()
    }


    /**
     * 实体转换
     * @param obj
     * @return
     */
    fun entityToMap(obj: Any): Map<String, String> {
        val map = HashMap<String, String>()
        // declaredFields covers only fields declared on the class itself, not inherited ones. Each
        // value is stored by field name as its toString(). A null value or a failing get throws
        // inside the try, so that field is logged and skipped while the rest are still mapped.
        for (field in obj.javaClass.declaredFields) {
            try {
                val accessible = field.isAccessible
                field.setAccessible(true);
                val o = field.get(obj);
                val name = field.name
                map[name] = o.toString()
                field.setAccessible(accessible);
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        return map
    }


    /**
     * 实体转换 json
     * @param ts
     * @return
     */
    fun objectToJson(ts: Any): String {
        return Gson().toJson(ts)
    }


    /**
     * 实体转换
     * @param obj
     * @return
     */
    fun entityToBody(obj: Any): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), Gson().toJson(obj))
    }

    /**
     * json 转实体
     * */
    fun <T> convertClass(jsonData: String, type: Class<T>): T {
        return Gson().fromJson(jsonData, type)

    }


    /**
     * json 转 RequestBody
     * @param json
     * @return
     */
    fun jsonToBody(json: String): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), json)
    }


    /**
     * Every JSON value is sent as its string form; Gson parses numbers as doubles, so a whole
     * number such as 3 is sent as "3", not "3.0".
     */
    private fun formValue(v: Any?): String = if (v is Double && v % 1 == 0.0) "${v.toLong()}" else "$v"

    /**
     *  单图片上传携带参数
     * */
    fun toFileBody(
        json: String? = null,
        fileParam: String,
        imgPath: String,
        type: String
    ): MutableList<MultipartBody.Part> {
        val sourceFile = File(imgPath)
        var builder = MultipartBody.Builder()
        json?.let {
            // Each JSON entry becomes a text part ahead of the file. For example,
            // {"id":3,"tag":"a"} adds id=3 and tag=a; Gson reads 3 as 3.0, and formValue prints it
            // as 3.
            jsonToMap(json)?.forEach { k, v ->
                builder = builder.addFormDataPart("$k", formValue(v))
            }
        }
        builder.addFormDataPart(fileParam, sourceFile.name, RequestBody.create(MediaType.parse(type), sourceFile))
        return builder.build().parts()
    }

    /**
     * 多图片上传
     * */
    fun toMultiFileBody(
        json: String? = null,
        fileParam: String,
        filePaths: ArrayList<String>,
        type: String
    ): MutableList<MultipartBody.Part> {
        var builder = MultipartBody.Builder()
        json?.let {
            jsonToMap(it)?.forEach { k, v ->
                builder = builder.addFormDataPart("$k", formValue(v))
            }
        }
        // All files share the field name fileParam and the same media type, in list order. If
        // there are no files and no JSON fields, build() throws because the multipart body has no
        // parts.
        for (item in filePaths) {
            val sourceFile = File(item)
            builder.addFormDataPart(fileParam, sourceFile.name, RequestBody.create(MediaType.parse(type), sourceFile))
        }
        return builder.build().parts()
    }





    /**
     * json 转为map
     * @param jsonStr
     * @return
     */
    fun jsonToMap(jsonStr: String): Map<*,*>? {
        // An empty string returns null, which the upload builders skip through ?. calls. The
        // TypeToken makes Gson build Map<String, Any>, so numbers come back as Double.
        if (TextUtils.isEmpty(jsonStr)) {
            return null
        }
        var gson = Gson()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(jsonStr,type)
    }



}
