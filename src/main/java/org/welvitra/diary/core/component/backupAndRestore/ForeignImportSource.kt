/*
 * Contract for an importer that turns a zip file into foreign entries; each source has a cache
 * folder named from its name plus " Import", which cleanUp empties.
 */
package org.welvitra.diary.core.component.backupAndRestore

import component.platform.FileHelper
import component.platform.deleteAllFileInFolder
import component.platform.getCacheFile

import java.io.File

interface ForeignImportSource {

    val name: String

    val tempFolderName: String
        get() = "$name Import"

    fun getTempImportFolder(fileHelper: FileHelper) = fileHelper.getCacheFile(tempFolderName)

    suspend fun getEntries(zipFile: File, fileHelper: FileHelper): Result<List<ForeignEntry>>

    suspend fun cleanUp(fileHelper: FileHelper) {
        fileHelper.deleteAllFileInFolder(getTempImportFolder(fileHelper))
    }
}
