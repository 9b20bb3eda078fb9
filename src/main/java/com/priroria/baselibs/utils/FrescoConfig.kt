/*
 * Builds the Fresco image pipeline configuration. It has a decoded-bitmap memory cache sized from
 * the heap limit, plus two disk caches, one for small images and one main. Both disk caches sit
 * under a Fresco directory in the app's internal files area. initImagePipelineConfig takes a
 * Context and returns the finished config. The object holds only fixed sizes and names, so
 * repeated calls give equivalent configs.
 */
package com.priroria.baselibs.utils

import android.content.Context
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import java.io.File

object FrescoConfig {

    private var FRESCO_PATH = "Fresco"
    private var FRESCO_CACHE_PATH = "FrescoCache"
    private var FRESCO_SMALL_CACHE_PATH = "FrescoSmallCache"

    /**
     * Read once when the object is first used. For example, a 256 MB heap limit gives a memory
     * cache of 268435456 / 15 = 17895697 bytes, about 17 MB.
     */
    private val MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory().toInt()

    //设置内存缓存体积固定为 MAX_HEAP_SIZE / 15
    private val MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 15

    //磁盘缓存相关参数设置
    private var MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 50 * ByteConstants.MB
    private var MAX_SMALL_DISK_LOW_CACHE_SIZE = 100 * ByteConstants.MB
    /**
     * Each disk cache drops to its low or very-low limit when the device reports little free
     * space. The limits are 200/100/50 MB for small images and 500/300/100 MB for the main cache.
     */
    private val MAX_SMALL_DISK_CACHE_SIZE = 200 * ByteConstants.MB
    private var MAX_DISK_CACHE_VERYLOW_SIZE = 100 * ByteConstants.MB
    private var MAX_DISK_CACHE_LOW_SIZE = 300 * ByteConstants.MB
    private var MAX_DISK_CACHE_SIZE = 500 * ByteConstants.MB

    fun initImagePipelineConfig(context: Context): ImagePipelineConfig {
        //内存缓存配置（一级缓存，已解码的图片）
        val bitmapCacheParams = MemoryCacheParams(
            MAX_MEMORY_CACHE_SIZE,  // 内存缓存中总图片的最大大小,以字节为单位。
            Int.MAX_VALUE,  // 内存缓存中图片的最大数量。
            MAX_MEMORY_CACHE_SIZE,  // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
            Int.MAX_VALUE,  // 内存缓存中准备清除的总图片的最大数量。
            Int.MAX_VALUE  // 内存缓存中单个图片的最大大小。
        )
        // The supplier always returns the same params object, so the memory limits never change
        // after start-up.
        val bitmapCacheParamsSupplier =
            Supplier<MemoryCacheParams>({ bitmapCacheParams })
        //磁盘缓存配置（二级缓存）
        //小图片配置
        val diskSmallCacheConfig= DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(getExternalCacheDir(context))
            .setBaseDirectoryName(FRESCO_SMALL_CACHE_PATH)
            .setMaxCacheSize(MAX_SMALL_DISK_CACHE_SIZE.toLong())
            .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE.toLong())
            .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE.toLong())
            .build()
        //缓存图片配置
        //缓存图片基础配置
        val diskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(getExternalCacheDir(context))
            .setBaseDirectoryName(FRESCO_CACHE_PATH)
            .setMaxCacheSize(MAX_DISK_CACHE_SIZE.toLong())
        .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE.toLong())
        .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE.toLong())
        .build()

        return ImagePipelineConfig.newBuilder(context)
            .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
            .setMainDiskCacheConfig(diskCacheConfig)
            .setSmallImageDiskCacheConfig(diskSmallCacheConfig)
            .setDownsampleEnabled(true)
            .build()
    }


    private fun getExternalCacheDir(context: Context):File {
        // Both disk caches use this one base directory and are told apart by directory name.
        // Despite the function's name, the path is under filesDir, not external storage.
        val internalCacheDir = context.filesDir.absolutePath + File.separator + FRESCO_PATH
        return FileUtil.createDir(internalCacheDir)
    }

}
