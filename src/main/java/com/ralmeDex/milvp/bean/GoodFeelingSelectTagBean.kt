/*
 * Tag option with a mutable selection flag and fixed integer values.
 */
package com.ralmeDex.milvp.bean

data class GoodFeelingSelectTagBean(
        /**
         * 是否选中
         */
        var isSelect: Boolean = false,
        /**
         * 标签图片
         */
        val img:Int,
        val tag:Int
)
