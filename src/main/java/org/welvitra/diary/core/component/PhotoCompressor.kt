/*
 * Compresses a photo into a target file and returns a file, using a default width of 1080 and a
 * default quality of 60.
 */
package org.welvitra.diary.core.component

import java.io.File

interface PhotoCompressor {
    suspend fun compress(
        photoFile: File,
        toFile: File,
        maxWidth: Int = 1080,
        quality: Int = 60
    ): File

    suspend fun compressTiny(photoFile: File, toFile: File): File
}
