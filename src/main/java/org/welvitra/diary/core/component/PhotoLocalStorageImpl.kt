/*
 * Keeps photos as asset files that the file helper resolves by name. Every operation first maps
 * the name to a file and then copies it, deletes it, or checks whether it exists and how long it
 * is.
 */
package org.welvitra.diary.core.component

import component.platform.FileHelper

import java.io.File

import org.welvitra.diary.core.data.repository.StoreDeleteSpec

class PhotoLocalStorageImpl(
    val fileHelper: FileHelper
) : PhotoLocalStorage {
    /**
     * Copies the source into the asset file for fileName and returns that destination, not the
     * source.
     */
    override suspend fun addMediaFile(source: File, fileName: String): File {
        val photoFile = fileHelper.getAssetFileUnchecked(fileName)
        fileHelper.copy(from = source, to = photoFile)
        return photoFile
    }

    override fun getMediaFileUnchecked(fileName: String): File {
        return fileHelper.getAssetFileUnchecked(fileName)
    }

    override suspend fun deleteMediaFile(spec: StoreDeleteSpec) {
        val photoFile = fileHelper.getAssetFileUnchecked(spec.fileName)
        fileHelper.delete(photoFile)
    }

    override suspend fun getUsableFile(fileName: String): File? {
        val photoFile = fileHelper.getAssetFileUnchecked(fileName)
        return if (fileHelper.exist(photoFile)) {
            // A null length counts as 0, so a file whose length cannot be read is treated like an
            // empty one and yields null.
            if ((fileHelper.length(photoFile) ?: 0L) > 0L)
                photoFile
            else null
        } else null
    }

    /**
     * Checks only that the file exists, so an empty file is still returned here, unlike
     * getUsableFile.
     */
    override suspend fun checkIfFileExist(fileName: String): File? {
        val photoFile = fileHelper.getAssetFileUnchecked(fileName)
        return if (fileHelper.exist(photoFile)) {
            photoFile
        } else null
    }


}
