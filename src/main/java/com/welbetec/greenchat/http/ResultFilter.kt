/*
 * Result filter that App registers with ResultInterceptor; filtration accepts every bean, and
 * getCodeMessage maps numeric codes to messages from a Properties table.
 */
package com.welbetec.greenchat.http

import com.priroria.baselibs.base.BaseResultFilter
import com.priroria.baselibs.bean.BaseBean
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Properties

class ResultFilter : BaseResultFilter {

    override fun filtration(bean: BaseBean): Boolean {
        return true
    }

    private var codeProperties: Properties? = null

    fun getCodeMessage(code: Int): String? {
        try {
            val message: String? = codeProperties?.getProperty(code.toString())
            message?.apply {
                // Properties read from a stream decode bytes as ISO-8859-1, so the raw bytes are
                // recovered and decoded again as GBK.
                return String(this.toByteArray(Charset.forName("ISO-8859-1")), Charset.forName("GBK"))
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return null
    }

}
