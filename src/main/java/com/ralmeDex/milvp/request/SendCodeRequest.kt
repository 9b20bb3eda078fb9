/*
 * Wraps a single phone string as an immutable value with generated equality.
 */
package com.ralmeDex.milvp.request

data class SendCodeRequest(val phone: String)
