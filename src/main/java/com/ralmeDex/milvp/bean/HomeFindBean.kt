/*
 * User profile record, embedded as the user of GoodFeelingDataBean; age is kept as a String, not a
 * number.
 */
package com.ralmeDex.milvp.bean

data class HomeFindBean(
        val id: Int,
        val characteristic1: String,
        val characteristic2: String,
        val characteristic3: String,
        val name: String,
        val portrait: String,
        val address: String,
        val age: String,
        val intro: String,
        val imgs: ArrayList<String>
)
