/*
 * Holds one process-wide BaseResultFilter and asks it whether a response bean counts as success.
 * Setting a filter replaces the previous one for every later call.
 */
package com.priroria.baselibs.http.interceptor

import com.priroria.baselibs.base.BaseResultFilter
import com.priroria.baselibs.bean.BaseBean

/**
 * 请求结果过滤，由应用注册的BaseResultFilter决定结果是否交给onSuccess
 */
object ResultInterceptor {

    private var baseResultFilter: BaseResultFilter? = null

    fun setBaseResultFilter(filter: BaseResultFilter) {
        baseResultFilter = filter
    }

    // 没有注册过滤器时结果都通过
    fun codeFiltration(bean: BaseBean): Boolean {
        return baseResultFilter?.filtration(bean) ?: true
    }
}
