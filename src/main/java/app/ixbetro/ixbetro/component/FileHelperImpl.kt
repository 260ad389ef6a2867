/*
 * Implements the platform FileHelper for Android on top of java.io.File and the Kotlin file
 * extensions, and resolves app folders through the application context. Even the suspend methods
 * do their I/O directly in the caller's context, because none of them switches dispatchers.
 * copyToFileProvider sends each FileProvider variant either to a plain file copy or to a
 * content-resolver stream. Zip creation and extraction are handed to ZipHelperJVM. Backup
 * locations hang off two roots: getExternalFilesDir("Backup") and the Context.getBackupFolder()
 * extension.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.MyApplication

import component.platform.FileHelper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.getPath_
import org.welvitra.diary.core.os.ZipHelperJVM
import org.welvitra.diary.core.utils.Path
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getPhotoFile
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import org.welvitra.diary.utils.extensionFunction.writeToOutputStreamThenClose
import org.welvitra.diary.utils.extensionFunction.getAppContext

object FileHelperImpl : FileHelper {
    internal val appContext: MyApplication get() = getAppContext()

    /**
     * Replaces any existing target file.
     */
    override suspend fun copy(from: File, to: File) {
        // copyTo creates the target's missing parent directories, and it throws
        // NoSuchFileException when the source does not exist.
        from.copyTo(to, overwrite = true)
    }

    override suspend fun copyToFileProvider(from: File, to: FileProvider) {
        // The when is exhaustive over the four FileProvider variants, so a new variant will not
        // compile until it is handled here.
        when (to) {
            is FileProvider.LocalFile -> copy(from, to.file)
            is FileProvider.AndroidUri -> {
                // openOutputStream can return null. Turning that into an IOException makes the
                // call fail instead of completing silently.
                val outputStream = appContext.contentResolver.openOutputStream(android.net.Uri.parse(to.uri))
                    ?: throw IOException("copyToFileProvider failed to write to output stream from: ${from.getPath_()} to $to")
                FileInputStream(from).writeToOutputStreamThenClose(outputStream)
            }
            is FileProvider.TempFile -> copy(from, to.tempFile)
            is FileProvider.IOSPHAsset -> throw IllegalStateException("copyToFileProvider: $to")
        }
    }

    override fun getAssetFileUnchecked(title: String): File {
        return appContext.getPhotoFileUnchecked(title)
    }

    override suspend fun getAssetFile(title: String): File? {
        return appContext.getPhotoFile(title)
    }

    override fun getCacheFile(path: Path, isDirectory: Boolean): File {
        // The path string is resolved relative to the app cache directory, and nothing is created
        // or checked on disk.
        return File(appContext.cacheDir, path.stringValue)
    }

    override suspend fun delete(file: File) { file.delete() }

    /**
     * Only existence is tested, so the result always matches exist().
     */
    override suspend fun canRead(file: File): Boolean = file.exists()

    override suspend fun writeText(file: File, text: String) {
        // writeText replaces any existing content and encodes the text as UTF-8.
        file.writeText(text)
    }

    override suspend fun readText(file: File): String {
        return file.readText()
    }

    override fun writeTextBlocking(file: File, text: String) = file.writeText(text)

    override fun readTextBlocking(file: File): String = file.readText()

    override suspend fun readBytes(file: File): ByteArray = file.readBytes()

    /**
     * appendBytes creates the file when it is missing and adds the data at its end.
     */
    override suspend fun appendFileData(file: File, data: ByteArray) = file.appendBytes(data)

    /**
     * The whole file is read into memory before decoding, so malformed content fails inside
     * json.decodeFromString.
     */
    override suspend fun <T> parseJsonFile(file: File, serializer: KSerializer<T>, json: Json): T = json.decodeFromString(serializer, file.readText())

    /**
     * useLines closes the reader once transform returns, so the sequence must be consumed inside
     * transform and not returned for later use.
     */
    override suspend fun <T> processLines(file: File, transform: (Sequence<String>) -> T): T = file.useLines(block = transform)

    override val backupFolder: File get() {
        // getExternalFilesDir returns null when external storage is unavailable, and the non-null
        // assertion then throws NullPointerException.
        return appContext.getExternalFilesDir("Backup")!!
    }

    override val backupXmlFolder: File get() {
        // Uses the Context.getBackupFolder() extension, not this object's backupFolder.
        return File(appContext.getBackupFolder(), "Xml")
    }

    /**
     * Built on this object's backupFolder, unlike backupXmlFolder and backupEntriesFolder.
     */
    override val backupPhotosFolder: File get() {
        return File(backupFolder, "Photos")
    }

    /**
     * putFiles receives a doPut callback, and each call to doPut adds one File to the archive
     * under the given Path.
     */
    override suspend fun writeToZipFile(zipOutputFile: File, putFiles: suspend (doPut: suspend (File, Path) -> Unit) -> Unit) {
        return ZipHelperJVM.writeToZipFile(zipOutputFile, putFiles)
    }

    override suspend fun extractZipFile(zip: File, toFolder: File): File {
        // Returns toFolder once extraction completes.
        ZipHelperJVM.extract(zip, toFolder)
        return toFolder
    }

    override suspend fun length(file: File): Long {
        return file.length()
    }

    override suspend fun listFiles(folder: File): List<File> {
        // listFiles returns null for a non-directory or on an I/O error, and both cases become an
        // empty list.
        return folder.listFiles()?.toList() ?: emptyList()
    }

    override fun getBackupFile(fileName: String): File {
        // Same root as backupFolder but without the assertion: if the directory is null,
        // File(null, fileName) resolves fileName as a relative path.
        return File(appContext.getExternalFilesDir("Backup"), fileName)
    }

    override val backupEntriesFolder: File get() {
        return File(appContext.getBackupFolder(), "Entries")
    }

    override suspend fun exist(file: File): Boolean {
        return file.exists()
    }
}
