/*
 * Returns a File for the path, first creating the directory and any missing parents if it is
 * absent.
 */
package com.priroria.baselibs.utils

import java.io.File

object FileUtil {

    // 目录不存在时创建
    fun createDir(path: String): File {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
