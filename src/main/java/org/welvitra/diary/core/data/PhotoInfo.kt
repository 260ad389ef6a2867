/*
 * Wraps a FileProvider and derives the photo's file, EXIF data and extension on demand, keeping no
 * cached state.
 */
package org.welvitra.diary.core.data

import app.ixbetro.component.AndroidExif
import java.io.File
import java.io.FileNotFoundException
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.getName_

data class PhotoInfo(val fileProvider: FileProvider) {

    /**
     * Each read calls getFile() again and builds a new AndroidExif; a null file gives null.
     */
    val exif: ExifInfo?
        get() = fileProvider.getFile()?.let { AndroidExif.FromFile(it) }

    val file: File?
        get() {
            return fileProvider.getFile()
        }

    // Falls back to "jpg" when the file name has no extension
    val fileExtension: String
        get() = file?.let { it.getName_()?.substringAfterLast(".", "jpg")}
                ?: throw FileNotFoundException("getFileExtension, file is not valid: ${fileProvider.serialize()}")

}
