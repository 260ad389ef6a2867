/*
 * Stores photos locally by file name, with copy-in, lookup and delete. The checked lookups return
 * null for missing files, and getUsableFile also returns null for empty ones.
 */
package org.welvitra.diary.core.component

import java.io.File

import org.welvitra.diary.core.data.repository.StoreDeleteSpec

interface PhotoLocalStorage {
    suspend fun addMediaFile(source: File, fileName: String): File
    fun getMediaFileUnchecked(fileName: String): File

    suspend fun deleteMediaFile(spec: StoreDeleteSpec)

    /**
     * return null if file not exist or size == 0
     */
    suspend fun getUsableFile(fileName: String): File?
    suspend fun checkIfFileExist(fileName: String): File?
}
