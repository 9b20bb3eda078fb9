/*
 * Glide transformation that rounds all four corners of a bitmap by the same radius in pixels.
 */
package com.ralmeDex.milvp.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide圆角变换，radius为像素
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {

    constructor(context: Context, radius: Int) : this(context, radius.toFloat())

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The same radius is passed for each corner, so an Int radius from the second constructor
        // behaves the same as its Float value.
        return TransformationUtils.roundedCorners(pool, toTransform, radius, radius, radius, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so radius 8 writes CornerTransform8.0 and different
        // radii never share cached results.
        messageDigest.update("CornerTransform$radius".toByteArray())
    }

    /**
     * Equality and hash depend only on radius, which matches the cache key as Glide expects.
     */
    override fun equals(other: Any?): Boolean = other is CornerTransform && other.radius == radius

    override fun hashCode(): Int = radius.hashCode()
}
