/*
 * Pairs an image string with a mutable flag; changing isadd changes equality and hash.
 */
package com.ralmeDex.milvp.bean

data class UserImgBean(val img: String,var isadd: Boolean)
