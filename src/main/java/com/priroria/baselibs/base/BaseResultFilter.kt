/*
 * Declares one check, filtration, mapping a BaseBean to a Boolean.
 */
package com.priroria.baselibs.base

import com.priroria.baselibs.bean.BaseBean

interface BaseResultFilter {
    fun filtration(bean: BaseBean): Boolean
}
