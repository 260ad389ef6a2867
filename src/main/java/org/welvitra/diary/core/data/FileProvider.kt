package org.welvitra.diary.core.data

import java.io.File
import serializable.toSerializable

/**
 * Sources a file may come from. A TempFile's originalFileName may be null.
 */
sealed class FileProvider {
    data class LocalFile(val file: File) : FileProvider()
    data class TempFile(val tempFile: File, val originalFileName: String? = null) : FileProvider()
    data class IOSPHAsset(val identifier: String) : FileProvider()
    data class AndroidUri(val uri: String) : FileProvider()

    /** The file itself for a local or temp file; null for the others, which the OS must load. */
    @JvmName("getFileOrNull")
    fun getFile(): File? = when (this) {
        is LocalFile -> file
        is TempFile -> tempFile
        else -> null
    }

    /** The JSON form that FileProviderSerializable reads back. */
    fun serialize(): String = toSerializable().stringify()
}
