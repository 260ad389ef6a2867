/*
 * Implements the platform file interface on Android using java.io.File, the application's storage
 * directories and kotlinx-io and kotlinx-serialization. Callers can read, write, append, copy,
 * list, delete, zip, unzip and JSON-parse files. Most methods are suspend functions, but they do
 * blocking I/O on the caller's thread, and readTextBlocking and writeTextBlocking repeat the text
 * logic without suspend. Large reads are handled in two ways: readBytes rejects files over a size
 * cap before reading, while readText and parseJsonFile turn an OutOfMemoryError into an
 * IOException.
 */
package app.ixbetro.component

import android.net.Uri
import app.ixbetro.MyApplication
import common.getPath_
import component.platform.FileHelper
import component.platform.FileTooLargeException
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.io.buffered
import kotlinx.io.files.SystemFileSystem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.io.decodeFromSource
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.os.ZipHelperJVM
import org.welvitra.diary.core.utils.Path
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getPhotoFile
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import org.welvitra.diary.utils.extensionFunction.writeToOutputStreamThenClose
import utils.parent

@Suppress("UnnecessaryFullyQualifiedName")
object FileHelperImpl: FileHelper {
    /**
     * Evaluated on every access, so each member reads the current application context rather than
     * one captured at object creation.
     */
    private val appContext: MyApplication get() = org.welvitra.diary.utils.extensionFunction.appContext

    override suspend fun canRead(file: File): Boolean {
        return file.exists()
    }

    override suspend fun copy(from: File, to: File) {
        // Overwrite is true, so an existing target is replaced. Kotlin's copyTo creates missing
        // parent folders and throws if the source does not exist.
        from.copyTo(to, true)
    }

    override suspend fun copyToFileProvider(from: File, to: FileProvider) {
        when(to) {
            is FileProvider.LocalFile -> {
                copy(from, to.file)
            }
            is FileProvider.AndroidUri -> {
                // openOutputStream can return null, and that null becomes the IOException thrown
                // below.
                appContext.contentResolver.openOutputStream(Uri.parse(to.uri))?.let {
                    from.inputStream().writeToOutputStreamThenClose(it)
                } ?: throw IOException("copyToFileProvider failed to write to output stream from: ${from.getPath_()} to $to")

            }
            is FileProvider.TempFile -> {
                copy(from, to.tempFile)
            }
            is FileProvider.IOSPHAsset -> {
                // This variant is not supported here, and error throws IllegalStateException.
                error("copyToFileProvider: $to")
            }
        }

    }

    override suspend fun delete(file: File) {
        // The Boolean result is discarded, so a missing file or a failed delete returns normally.
        file.delete()
    }

    override suspend fun exist(file: File): Boolean = file.exists()

    override suspend fun getAssetFile(title: String): File? = appContext.getPhotoFile(title)

    override val backupEntriesFolder: File get() = File(appContext.getBackupFolder(), "Entries")

    override fun getBackupFile(fileName: String): File = File(appContext.getExternalFilesDir("Backup"), fileName)

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the !! then throws
     * NullPointerException.
     */
    override val backupFolder: File get() = appContext.getExternalFilesDir("Backup")!!

    override val backupPhotosFolder: File get() = File(appContext.getExternalFilesDir("Backup")!!, "Photos")

    override val backupXmlFolder: File get() = File(appContext.getBackupFolder(), "Xml")

    /**
     * The path is resolved relative to the app cache directory. Nothing is created on disk.
     */
    override fun getCacheFile(path: Path, isDirectory: Boolean): File = File(appContext.cacheDir, path.stringValue)

    override fun getAssetFileUnchecked(title: String): File = appContext.getPhotoFileUnchecked(title)

    override suspend fun length(file: File): Long = file.length()

    override suspend fun listFiles(folder: File): List<File> {
        // listFiles returns null for a non-directory or on an I/O error, and both cases become an
        // empty list.
        return folder.listFiles()?.toList() ?: emptyList()
    }

    override suspend fun readText(file: File): String {
        return try {
            file.readText()
        } catch (e: OutOfMemoryError) {
            // The size uses integer division, so a 5,500,000-byte file reports 5MB. The original
            // error is kept as the cause.
            throw IOException("File too large to read: ${file.length() / 1024 / 1024}MB, file: ${file.getPath_()}", e)
        }
    }

    // Maximum file size to read into memory (250MB)
    // Larger files throw FileTooLargeException
    private const val MAX_IN_MEMORY_FILE_SIZE = 250 * 1024 * 1024L

    override suspend fun readBytes(file: File): ByteArray {
        val size = file.length()
        // The check happens before any bytes are loaded. It is strictly greater-than, so exactly
        // 262,144,000 bytes is allowed. A missing file has length 0, passes the check, and then
        // fails in readBytes.
        if (size > MAX_IN_MEMORY_FILE_SIZE) {
            loge { "FileHelperImpl readBytes: file too large: ${size / 1024 / 1024}MB exceeds ${MAX_IN_MEMORY_FILE_SIZE / 1024 / 1024}MB limit" }
            throw FileTooLargeException(file.getPath_(), size)
        }
        loge { "FileHelperImpl readBytes: successfully read $size bytes from ${file.getPath_()}" }
        return file.readBytes()
    }

    override suspend fun writeText(file: File, text: String) {
        // Creates missing parent folders first. writeText then replaces any existing content with
        // UTF-8 text.
        if (!file.parent().exists()) file.parent().mkdirs()
        file.writeText(text)
    }

    override fun readTextBlocking(file: File): String {
        return try {
            file.readText()
        } catch (e: OutOfMemoryError) {
            throw IOException("File too large to read: ${file.length() / 1024 / 1024}MB, file: ${file.getPath_()}", e)
        }
    }

    override fun writeTextBlocking(file: File, text: String) {
        if (!file.parent().exists()) file.parent().mkdirs()
        file.writeText(text)
    }

    override suspend fun appendFileData(file: File, data: ByteArray) {
        try {
            if (!file.parent().exists()) file.parent().mkdirs()
            // Existing content is kept and data is added at the end. A new file is written from
            // scratch.
            if (file.exists()) {
                file.appendBytes(data)
            } else {
                file.writeBytes(data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loge { "FileHelperImpl appendFileData: Error appending to file: ${file.getPath_()}, error: ${e.message}" }
            throw IOException("Failed to append data to file: ${file.getPath_()}", e)
        }
    }

    override suspend fun extractZipFile(
        zip: File,
        toFolder: File
    ): File {
        ZipHelperJVM.extract(zip, toFolder)
        // Returns the destination folder itself, not a path to any extracted entry.
        return toFolder
    }

    override suspend fun writeToZipFile(zipOutputFile: File,putFiles: suspend (putFile: suspend (file: File, zipPath: Path) -> Unit) -> Unit) {
        // Adapts the callback: the caller's putFiles receives a putFile that forwards each file
        // and its zip path to the helper's putToZip.
        ZipHelperJVM.writeToZipFile(zipOutputFile) { putToZip ->
            putFiles { file, zipPath ->
                putToZip(file, zipPath)
            }
        }
    }

    override suspend fun <T> processLines(file: File, transform: (Sequence<String>) -> T): T {
        // useLines closes the reader when transform returns, so the sequence must be fully
        // consumed inside transform and cannot be iterated afterwards.
        return file.useLines(block = transform)
    }

    override suspend fun <T> parseJsonFile(
        file: File,
        serializer: KSerializer<T>,
        json: Json
    ): T {
        // Decodes straight from a buffered stream, and use closes the source afterwards. Here an
        // OutOfMemoryError becomes an IOException carrying only its message, not the cause.
        return SystemFileSystem.source(kotlinx.io.files.Path(file.getPath_())).buffered().use { source ->
            try {
                json.decodeFromSource(serializer, source)
            } catch (e: OutOfMemoryError) {
                // File too large to parse in memory
                throw IOException("File too large to parse: ${file.length() / 1024 / 1024}MB - ${e.message}")
            }
        }
    }


}
