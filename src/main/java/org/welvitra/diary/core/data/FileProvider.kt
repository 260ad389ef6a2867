package org.welvitra.diary.core.data

import java.io.File

/**
 * Sources a file may come from. A TempFile's originalFileName may be null.
 */
sealed class FileProvider {
    data class LocalFile(val file: File) : FileProvider()
    data class TempFile(val tempFile: File, val originalFileName: String? = null) : FileProvider()
    data class IOSPHAsset(val identifier: String) : FileProvider()
    data class AndroidUri(val uri: String) : FileProvider()
}
