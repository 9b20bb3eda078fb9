/*
 * Wraps user info as one string rather than as separate structured fields.
 */
package com.ralmeDex.milvp.request

data class UpdateUserInfoRequest(val userInfoVo: String)
