package org.welvitra.diary.utils.extensionFunction

import java.io.File
import org.welvitra.diary.android.Android
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.screen.base.HasSwatches
import org.welvitra.diary.screen.base.PhotosContainer

/**
 * The first photo's file on this device: the original, or else its thumbnail; null when the
 * container has no photo or neither file is there.
 */
fun PhotosContainer.getUsablePhotoFile(): File? = photosLocal.firstOrNull()?.let {
    Android.getPhotoFile(it.title) ?: Android.getPhotoFile(it.thumbnailTitle())
}

/** The main colour of the stored swatches; null when there are none. */
fun HasSwatches.getSwatchMainColor(): Int? = swatches?.let { Swatch.parse(it).color }
