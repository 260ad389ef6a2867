/*
 * Declares a source of a file, its EXIF data, and a string form.
 */
package org.welvitra.diary.appcore.component.file

import java.io.File

import org.welvitra.diary.appcore.component.ExifInfo

interface FileProvider{
    val file: File?
    val exif: ExifInfo?
    fun asString(): String
}
