/*
 * Generic response wrapper whose optional payload is read from the JSON field "data".
 */
package com.ralmeDex.milvp.bean

import com.priroria.baselibs.bean.BaseBean
import com.squareup.moshi.Json

data class AuditHttpResult<T>(
        @Json(name = "data")
        val data: T? = null
) : BaseBean()
