/*
 * Carries a phone number and a code together as one login value.
 */
package com.ralmeDex.milvp.request

data class LoginRequest(val phoneNumber: String, val code: String)
