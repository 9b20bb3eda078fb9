/*
 * Holds one post: its author, a timestamp, text and image strings.
 */
package com.ralmeDex.milvp.bean

data class GoodFeelingDataBean(
        val user: HomeFindBean,
        val time: Long,
        val text:String,
        val imgs:ArrayList<String>
)
