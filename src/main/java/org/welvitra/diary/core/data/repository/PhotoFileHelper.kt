/*
 * Extends photo compression with reading a list of colors, a single swatch color, and an aspect
 * ratio from an image file and optional EXIF data.
 */
package org.welvitra.diary.core.data.repository

import java.io.File
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.PhotoCompressor

interface PhotoFileHelper: PhotoCompressor {
    suspend fun extractColors(file: File): List<Color>
    suspend fun extractSwatch(file: File): Color?
    fun getRatio(file: File, exif: ExifInfo?): Float?
}
