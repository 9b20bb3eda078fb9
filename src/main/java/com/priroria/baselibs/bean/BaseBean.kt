/*
 * Holds the code and msg fields common to server responses; both stay null when absent.
 */
package com.priroria.baselibs.bean

/**
 * 服务器返回的公共字段
 */
open class BaseBean {
    var code: String? = null
    var msg: String? = null
}
