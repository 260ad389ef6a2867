/*
 * Pairs a file on disk with its media type.
 */
package org.welvitra.diary.core.data

import java.io.File

data class MediaFile(
    val file: File,
    val fileType: MediaFileType
)
