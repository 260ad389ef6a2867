/*
 * Unpacks a backup zip read from an input stream into environment folders and exposes the result:
 * JSON entry files, XML files and photos. Extraction is lazy and runs the first time
 * entriesJsonFiles or xmlFiles is read. It copies the stream into a local zip file, then routes
 * each zip entry to a folder by its extension. Callers call cleanUp when done to empty the entries
 * and photos folders.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

import java.io.File
import java.io.InputStream
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.extensionFunction.deleteAllFileInFolder
import org.welvitra.diary.appcore.extensionFunction.iterateThroughEntries
import org.welvitra.diary.appcore.extensionFunction.toZipInputStream
import org.welvitra.diary.appcore.extensionFunction.writeFromZipInputStreamThenCloseZipEntry
import org.welvitra.diary.appcore.extensionFunction.writeToOutputStream

class EntriesJsonsAndPhotosAndXmlProvider(
    val zipFileUri: InputStream,
    val environment: Environment
) {
    val entriesJsonFiles: Iterable<File>
        get() {
            // Extraction runs only on the first read, so the input stream is not consumed a second
            // time.
            if (!unzipDone) unzipBackup()
            return environment.backupEntriesFolder.listFiles()
                .asIterable()
                .filter { it.extension == "json" }
        }

    val xmlFiles: Iterable<File>
        get() {
            if (!unzipDone) unzipBackup()
            return environment.backupXmlFiles
        }

    val backupPhotosFolder: File
        get() = environment.backupPhotosFolder

    /**
     * Looks only in the photos folder, so this is meaningful only after extraction has run.
     */
    fun getPhotoByName(name: String): File? {
        val file = File(environment.backupPhotosFolder, "$name")
        // A missing or zero-length file gives null, so an empty photo entry counts as absent.
        return if (file.exists() && file.length() > 0) file else null
    }

    /**
     * Set only at the end of unzipBackup, so it stays false if copying or extraction throws.
     */
    var unzipDone = false

    fun cleanUp() {
        environment.backupPhotosFolder.deleteAllFileInFolder()
        environment.backupEntriesFolder.deleteAllFileInFolder()
    }

    private fun unzipBackup() {
        val backupFile = prepareBackupFile()
        copyZipStreamTo(backupFile)
        extractAllEntries(backupFile)
        unzipDone = true
    }

    private fun prepareBackupFile(): File {
        environment.backupFolder.delete()
        val backupFile = environment.getBackupFile("Journey.zip")
        if (backupFile.exists()) backupFile.delete()
        return backupFile
    }

    private fun copyZipStreamTo(file: File) {
        zipFileUri.writeToOutputStream(file.outputStream())
    }

    private fun extractAllEntries(file: File) {

        // Clears files from an earlier restore so they are not listed alongside this backup's
        // entries or photos.
        environment.backupEntriesFolder.deleteAllFileInFolder()
        environment.backupPhotosFolder.deleteAllFileInFolder()

        file.toZipInputStream().use {
            it.iterateThroughEntries { zipEntry ->
                val entryName = zipEntry.name.substringAfterLast("/")
                val destination: File = when {
                    entryName.endsWith(".json") -> {
                        File(environment.backupEntriesFolder, entryName)
                    }
                    entryName.endsWith(".xml") -> {
                        File(environment.backupXmlFolder, entryName)
                    }
                    else -> {
                        // Every entry that is neither .json nor .xml is treated as a photo.
                        File(environment.backupPhotosFolder, entryName)
                    }
                }
                destination.writeFromZipInputStreamThenCloseZipEntry(it)
            }
        }
    }
}
