/*
 * Wraps a FileProvider and resolves its file, EXIF data and extension on first use, then reuses
 * them; equality depends only on the provider.
 */
package org.welvitra.diary.appcore.data.photo

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

import org.welvitra.diary.appcore.component.ExifInfo
import org.welvitra.diary.appcore.component.file.FileProvider
import org.welvitra.diary.appcore.extensionFunction.lazyFast

data class PhotoInfo(val fileProvider: FileProvider) {
    private val fileLazy = lazy { fileProvider.file }
    private val exifLazy = lazyFast { fileProvider.exif }
    /**
     * Takes the text after the last dot, or "jpg" if there is none, so "a.png" gives "png" and
     * "photo" gives "jpg"; a missing file throws, and the lazy retries on the next call.
     */
    private val fileExtensionLazy = lazy {
        val file = getFile() ?: throw FileNotFoundException("getFileExtension, file is not valid: ${fileProvider.asString()}")
        file.name.substringAfterLast(".", "jpg")
    }

    fun getExif(): ExifInfo? = exifLazy.value

    fun getFile(): File? = fileLazy.value

    fun getFileExtension(): String = fileExtensionLazy.value

    @Throws(FileNotFoundException::class)
    fun getInputStream(): InputStream {
        // Reads the provider's file again on each call instead of the cached one; the caller must
        // close the stream.
        val file = fileProvider.file ?: throw FileNotFoundException("getInputStream, file is not valid: ${fileProvider.asString()}")
        return FileInputStream(file)
    }
}
