package app.ixbetro.ixbetro.component

import app.ixbetro.MyApplication

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf

import component.platform.FileHelper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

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
     * Runs on subscribe and replaces any existing target file.
     */
    override fun copy(from: File, to: File): Completable = completableFromFunction {
        from.copyTo(to, overwrite = true)
    }

    override fun copyToFileProvider(from: File, to: FileProvider): Completable {
        return when (to) {
            is FileProvider.LocalFile -> copy(from, to.file)
            is FileProvider.AndroidUri -> completableFromFunction {
                // openOutputStream can return null. Turning that into an IOException makes the
                // Completable fail instead of completing silently.
                val outputStream = appContext.contentResolver.openOutputStream(android.net.Uri.parse(to.uri))
                    ?: throw IOException("copyToFileProvider failed to write to output stream from: ${from.getPath_()} to $to")
                FileInputStream(from).writeToOutputStreamThenClose(outputStream)
            }
            is FileProvider.TempFile -> copy(from, to.tempFile)
            is FileProvider.IOSPHAsset -> completableOfError(IllegalStateException("copyToFileProvider: $to"))
        }
    }

    override fun getAssetFileUnchecked(title: String): File {
        return appContext.getPhotoFileUnchecked(title)
    }

    override fun getAssetFile(title: String): Maybe<File> {
        return maybeOfNotNull(appContext.getPhotoFile(title))
    }

    override fun getCacheFile(path: Path): File {
        return File(appContext.cacheDir, path.stringValue)
    }

    /**
     * The Boolean from delete() is discarded, so this completes even when nothing was deleted.
     */
    override fun delete(file: File): Completable = completableFromFunction { file.delete() }

    /**
     * exists() runs when this method is called, not when the Single is subscribed. The same holds
     * for length, listFiles and exist.
     */
    override fun canRead(file: File): Single<Boolean> = singleOf(file.exists())

    override fun writeText(file: File, text: String): Completable {
        return completableFromFunction {
            file.writeText(text)
        }
    }

    override fun readText(file: File): Single<String> {
        return singleFromFunction {
            file.readText()
        }
    }

    override fun getBackupFolder(): File {
        // getExternalFilesDir returns null when external storage is unavailable; the !! then
        // throws.
        return appContext.getExternalFilesDir("Backup")!!
    }

    override fun getBackupXmlFolder(): File {
        // Uses the getBackupFolder(appContext) extension, not this object's getBackupFolder().
        return File(getBackupFolder(appContext), "Xml")
    }

    override fun getBackupPhotosFolder(): File {
        return File(getBackupFolder(), "Photos")
    }

    override fun writeToZipFile(zipOutputFile: File, putFiles: ((File, Path) -> Completable) -> Completable): Completable {
        return ZipHelperJVM.writeToZipFile(zipOutputFile, putFiles)
    }

    override fun extractZipFile(zip: File, toFolder: File, zippedFileHasEnclosingFolder: Boolean): Single<File> {
        // Emits toFolder once extraction completes.
        return ZipHelperJVM.extract(zip, toFolder).asSingle(toFolder)
    }

    override fun length(file: File): Single<Long> {
        return singleOf(file.length())
    }

    override fun listFiles(folder: File): Single<List<File>> {
        // listFiles() returns null for a non-directory or an I/O error; that becomes an empty
        // list.
        return singleOf(folder.listFiles()?.toList() ?: emptyList())
    }

    override fun getBackupFile(fileName: String): File {
        // If getExternalFilesDir returns null, File treats the null parent as absent and fileName
        // becomes a relative path.
        return File(appContext.getExternalFilesDir("Backup"), fileName)
    }

    override fun getBackupEntriesFolder(): File {
        return File(getBackupFolder(appContext), "Entries")
    }

    override fun exist(file: File): Single<Boolean> {
        return singleOf(file.exists())
    }
}
