/*
 * Computes width divided by height from EXIF dimensions, giving null unless both are set; 4000 by
 * 3000 gives about 1.333.
 */
@file:JvmName("PhotoFileHelperKt")

package org.welvitra.diary.core.data.repository

val ExifInfo.ratio: Float?
    get() {
        if (width != null && height != null) {
            val w = width
            if (w != null) {
                val h = height
                return w.toFloat() / h!!
            }
        }
        return null
    }
