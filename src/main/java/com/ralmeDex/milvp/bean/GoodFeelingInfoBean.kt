/*
 * Plain display record of a name, tag, portrait and text.
 */
package com.ralmeDex.milvp.bean

data class GoodFeelingInfoBean(
        val name:String,
        val tag:String,
        val portrait:String,
        val text :String
)
