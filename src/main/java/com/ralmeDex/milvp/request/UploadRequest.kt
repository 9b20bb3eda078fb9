/*
 * Bundles a file parameter, path and type, with an optional json defaulting to null.
 */
package com.ralmeDex.milvp.request

data class UploadRequest(val fileParam: String,
                         val path: String,
                         val type: String,
                         val json: String? = null)
