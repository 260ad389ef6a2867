/*
 * Declares file operations for backups, cache, assets, JSON and zip archives, most of them suspend
 * functions. Extension helpers are built on top of these operations. They check that a file exists
 * and is non-empty, list a folder only when it exists, and empty a folder tree by recursing into
 * subfolders.
 */
package component.platform

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.utils.Path
import common.getPath_
import kotlin.collections.emptyList
import org.welvitra.diary.core.extensionFunction.loge
import utils.isDirectoryUnsafe

interface FileHelper {
    val backupFolder: File
    val backupPhotosFolder: File
    val backupEntriesFolder: File
    val backupXmlFolder: File
    fun getBackupFile(fileName: String): File
    suspend fun length(file: File): Long?

    suspend fun delete(file: File)

    suspend fun copy(from: File, to: File)

    @Throws(FileNotFoundException::class)
    suspend fun copyToFileProvider(from: File, to: FileProvider)

    suspend fun readText(file: File): String

    suspend fun writeText(file: File, text: String)
    fun writeTextBlocking(file: File, text: String)
    @Throws(IOException::class)
    fun readTextBlocking(file: File): String
    suspend fun listFiles(folder: File): List<File>

    suspend fun readBytes(file: File): ByteArray

    suspend fun appendFileData(file: File, data: ByteArray)

    suspend fun exist(file: File): Boolean
    suspend fun <T> parseJsonFile(
        file: File,
        serializer: KSerializer<T>,
        json: Json
    ): T
    /**
     * @return extracted zip folder
     */
    suspend fun extractZipFile(zip: File, toFolder: File): File

    fun getAssetFileUnchecked(title: String): File
    suspend fun getAssetFile(title: String): File?

    @Throws(FileNotFoundException::class)
    suspend fun <T> processLines(file: File, transform: (Sequence<String>) -> T): T

    suspend fun writeToZipFile(zipOutputFile: File, putFiles: suspend (doPut: suspend (File, Path) -> Unit) -> Unit)
    fun getCacheFile(path: Path, isDirectory: Boolean = false): File

    suspend fun canRead(file: File): Boolean

}

/**
 * Shorthand for a cache file, never a directory, at a Path built from the single name.
 */
fun FileHelper.getCacheFile(fileName: String): File {
    return getCacheFile(Path(fileName), false)
}

/**
 * Equals 250 × 1024 × 1024 = 262,144,000 bytes; the L on the first factor keeps the product in
 * Long.
 */
const val FILE_HELPER_MAX_READ_BYTES = 250L * 1024 * 1024

suspend fun FileHelper.checkIfUsable(file: File): Boolean {
    if (!exist(file)) return false
    // A null length counts as 0, so a file whose size cannot be read is treated as unusable, the
    // same as an empty one.
    return (length(file) ?: 0L) > 0
}

/**
 * Only files are deleted: subdirectories are recursed into but never removed, so the folder tree
 * stays in place, emptied. A missing folder does nothing.
 */
suspend fun FileHelper.deleteAllFileInFolder(folder: File) {
    listFilesIfExist(folder).forEach {
        if (it.isDirectoryUnsafe()) {
            deleteAllFileInFolder(it)
        } else {
            delete(it)
        }
    }
}

suspend fun FileHelper.listFilesIfExist(folder: File): List<File> {
    return if (exist(folder)) {
        listFiles(folder)
    } else {
        // A missing folder is logged and yields an empty list instead of reaching listFiles.
        loge { " listFilesIfExist: folder does not exist: ${folder.getPath_()}" }
        emptyList()
    }
}
