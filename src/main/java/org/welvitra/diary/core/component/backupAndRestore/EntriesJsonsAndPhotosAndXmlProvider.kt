/*
 * Restores a backup from a zip stream. The first call to getEntriesJsonFiles or getXmlFiles wipes
 * the backup folder, copies the stream into Journey.zip and extracts each zip entry into the
 * entries, XML or photos folder by file extension. unzipDone makes later calls reuse what was
 * extracted. getPhotoByName and getBackupPhotosFolder read the photos folder without unzipping, so
 * they depend on one of those getters having run first.
 */
package org.welvitra.diary.core.component.backupAndRestore

import java.io.File
import org.welvitra.diary.core.KInputStream
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.core.delete_
import org.welvitra.diary.core.exist_
import org.welvitra.diary.core.extension_
import org.welvitra.diary.appcore.extensionFunction.deleteAllFileInFolder
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.length_
import org.welvitra.diary.core.listFiles_
import org.welvitra.diary.core.outputStream
import org.welvitra.diary.core.toZipInputStream_
import org.welvitra.diary.core.writeFromZipInputStreamThenCloseZipEntry
import org.welvitra.diary.core.writeToOutputStream

class EntriesJsonsAndPhotosAndXmlProvider(val zipFileUri: KInputStream, val environment: Environment) {
    /**
     * Deletes the whole backup folder and returns a handle for Journey.zip. The file itself is
     * only created when the stream is written into it.
     */
    private fun clearBackupFolderAndCreateNewZipFile(): File {
        environment.backupFolder.delete_()
        val backupFile = environment.getBackupFile("Journey.zip")
        if (backupFile.exist_()) backupFile.delete_()
        return backupFile
    }

    private fun writeBackupDataToZipFile(zipFile: File) {
        zipFileUri.writeToOutputStream(zipFile.outputStream)
    }

    /**
     * Set only after every unzip step finishes. If any step throws, it stays false and the next
     * getter call repeats the whole unzip.
     */
    var unzipDone = false
    private fun unzip() {
        val zipFile = clearBackupFolderAndCreateNewZipFile()
        writeBackupDataToZipFile(zipFile)
        unzipToBackupEntriesAndBackupPhotosFolder(zipFile)
        unzipDone = true
    }

    private fun unzipToBackupEntriesAndBackupPhotosFolder(zipFile: File) {
        // The entries and photos folders are emptied so files from an earlier restore do not mix
        // in. The XML folder is not cleared here.
        environment.backupEntriesFolder.deleteAllFileInFolder()
        environment.backupPhotosFolder.deleteAllFileInFolder()
        zipFile.toZipInputStream_().use {
            it.iterateThroughEntries { zipEntry ->
                // json entries, xml files and photos each go to their own backup folder
                val fileName = zipEntry.name.substringAfterLast("/")
                // Any name that ends in neither .json nor .xml, including a name with no
                // extension, is written to the photos folder.
                when {
                    fileName.endsWith(".json") -> File(environment.backupEntriesFolder, fileName)
                    fileName.endsWith(".xml") -> File(environment.backupXmlFolder, fileName)
                    else -> File(environment.backupPhotosFolder, fileName)
                }.writeFromZipInputStreamThenCloseZipEntry(it)
            }
        }
    }

    fun cleanUp() {
        environment.backupPhotosFolder.deleteAllFileInFolder()
        environment.backupEntriesFolder.deleteAllFileInFolder()
    }

    fun getBackupPhotosFolder(): File {
        return environment.backupPhotosFolder
    }

    fun getEntriesJsonFiles(): Iterable<File> {
        if (!unzipDone) unzip()
        // A null folder listing is treated as an empty list, so the result is then empty rather
        // than an error.
        val entries = environment.backupEntriesFolder.listFiles_()?.toList() ?: listOf()
        return entries.filter { it.extension_ == "json" }
            .also { loge { "EntriesJsonsAndPhotosAndXmlProvider getEntriesJsonFiles: size: $it" } }
    }

    fun getPhotoByName(name: String): File? {
        return File(environment.backupPhotosFolder, name).let {
            when {
                !it.exist_() -> null
                // A zero-length file counts as missing, just like a file that does not exist.
                it.length_() <= 0 -> null
                else -> it
            }
        }
    }

    fun getXmlFiles(): Iterable<File> {
        if (!unzipDone) unzip()
        // Returns the list from environment.backupXmlFiles instead of listing and filtering a
        // folder here.
        return environment.backupXmlFiles
    }

}
