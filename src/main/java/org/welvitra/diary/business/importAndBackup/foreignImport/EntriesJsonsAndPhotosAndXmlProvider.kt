package org.welvitra.diary.business.importAndBackup.foreignImport

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getBackupEntriesFolder
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getBackupPhotosFolder

/**
 * Unpacks a foreign app's backup zip (given by its uri) into the backup folder: JSON files to
 * Entries, XML files to Xml, everything else to Photos; then serves those files.
 */
class EntriesJsonsAndPhotosAndXmlProvider(uri: Uri) {
    private val context = getAppContext()
    private val entriesFolder = context.getBackupEntriesFolder()
    private val xmlFolder = File(context.getBackupFolder(), "Xml")
    private val photosFolder = context.getBackupPhotosFolder()

    init {
        listOf(entriesFolder, xmlFolder, photosFolder).forEach { it.mkdirs() }
        context.contentResolver.openInputStream(uri)?.use { input ->
            ZipInputStream(input).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    if (!entry.isDirectory) {
                        // Only the file name is kept, so no entry can write outside the folders.
                        val name = entry.name.substringAfterLast('/')
                        val folder = when (name.substringAfterLast('.', "").lowercase()) {
                            "json" -> entriesFolder
                            "xml" -> xmlFolder
                            else -> photosFolder
                        }
                        if (name.isNotEmpty()) FileOutputStream(File(folder, name)).use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        }
    }

    fun getEntriesJsonFiles(): List<File> = entriesFolder.listFiles { file -> file.extension.equals("json", true) }?.toList() ?: listOf()

    fun getXmlFiles(): List<File> = xmlFolder.listFiles { file -> file.extension.equals("xml", true) }?.toList() ?: listOf()

    /** The unpacked photo of this file name, null when there is none. */
    fun getPhotoByName(name: String): File? = File(photosFolder, name).takeIf { it.exists() }

    fun cleanUp() {
        listOf(entriesFolder, xmlFolder, photosFolder).forEach { it.deleteRecursively() }
    }
}
