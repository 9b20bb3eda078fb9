/*
 * Holds app-wide settings. Each server address and user-data string is delegated to Preference or
 * UserPreference, bound to a key string and a default value. The product and OS codes are fixed
 * compile-time constants.
 */
package com.priroria.basesample.constants

import com.priroria.baselibs.utils.Preference
import com.priroria.baselibs.utils.UserPreference
import java.io.IOException

object AppConstants {
    /**
     * The setter is declared to throw IOException, so Java callers must handle it.
     */
    @set:Throws(IOException::class)
    var BASE_URL: String by Preference("releaseBASE_URL", "http://ichat.example:8848")

    @set:Throws(IOException::class)
    var SOCKET_URL: String by Preference("releaseSOCKET_URL", "http://203.0.113.10:38888")

    @set:Throws(IOException::class)
    var BASE_H5_URL: String by Preference("releaseBASE_H5_URL", "http://203.0.113.10:38888")

    @set:Throws(IOException::class)
    var CALLBACK_URL: String by Preference("releaseCALLBACK_URL", "http://203.0.113.10:38888")

    //用户信息

    var userInfo: String by UserPreference("userInfo", "")

    var likeTag: String by UserPreference("likeTag", "")

    var myTag: String by UserPreference("myTag", "")

    var boom: String by UserPreference("boom", "")

    var chatList: String by UserPreference("chatList", "")

    const val PRODUCT_CODE = "1"              //产品编码
    const val APP_OS = "1"                  //应用编码



}
