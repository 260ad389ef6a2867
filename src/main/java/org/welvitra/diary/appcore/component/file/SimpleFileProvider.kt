/*
 * Wraps a plain File as a FileProvider that has no EXIF data and gives its absolute path as its
 * string form.
 */
package org.welvitra.diary.appcore.component.file

import java.io.File

import org.welvitra.diary.appcore.component.ExifInfo

data class SimpleFileProvider(val fileInput: File) : FileProvider {
    override val file: File?
        get() = fileInput

    override val exif: ExifInfo?
        get() = null

    override fun asString(): String = fileInput.absolutePath

}
