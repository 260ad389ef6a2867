/*
 * Builds a zip backup in the public Downloads folder that holds the Realm database file and photo
 * files, reporting progress as ExportStatus values. export opens a Realm, queries all photos,
 * drops those where isFailToSync is true, and turns each remaining photo into a file, either by
 * download or from local storage. All files are collected into a list before the zip is written,
 * so the archive is started only once every photo has been resolved. addFileToZip then copies each
 * file into its own entry.
 */
package org.welvitra.diary.business.importAndBackup.export

import android.os.Environment
import io.reactivex.Observable
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.GetFileStatus
import org.welvitra.diary.data.repository.photo.storage.PhotoSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Photo
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.isFailToSync
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class Exporter(val photoStorage: PhotoStorage, val photoRepository: PhotoRepository) {

    /**
     * Emits PreparingPhotos with a running count, then Exporting, then Completed. A failed photo
     * query or zip write ends it with onError.
     */
    fun export(downloadMissingPhotos: Boolean): Observable<ExportStatus> {
        return Observable.create { emitter ->

            var exportingPhotos = 0
            // The first PreparingPhotos(0) is sent before the query runs, so subscribers see
            // progress start at once.
            emitter.onNext(ExportStatus.PreparingPhotos(exportingPhotos))
            val realm = getNewRealm()

            val backupFileName = "Journal-it-backup-" +
                    System.currentTimeMillis() +
                    ".zip"

            val backupFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + backupFileName)
            // A leftover file with the same timestamped name is removed before writing.
            if (backupFile.exists()) backupFile.delete()

            photoRepository.query(ItemsInfo(), realm)
                .flatMapObservable { Observable.fromIterable(it) }
                .doOnNext { Timber.e("export photo: ${it.id}, isFailToSync = ${it.isFailToSync()}") }
                .filter { !it.isFailToSync() }
                .concatMap { photo ->
                    if (downloadMissingPhotos) {
                        // Only Success statuses pass through. A download error is logged and
                        // replaced by an empty stream, so that photo is left out of the backup and
                        // the export does not fail.
                        photoStorage.getOriginalPhoto(PhotoSpec(photo))
                            .ofType(GetFileStatus.Success::class.java)
                            .map { it.file }
                            .doOnError { Timber.e("export error when getting photo: id: ${photo.id} $it") }
                            .onErrorResumeNext(Observable.empty())

                    } else {
                        // Falls back to the local thumbnail when no local original exists. If
                        // neither exists, the Maybe completes empty and the photo is skipped.
                        photoStorage.getLocalOriginalPhoto(photo)
                            .switchIfEmpty(photoStorage.getLocalThumbnail(photo))
                            .toObservable()
                    }
                }
                .doOnNext { Timber.e("export get photo file success: ${it.name}") }
                .doOnNext {
                    // Counts resolved files, not queried photos: with 5 photos and one missing
                    // file, the final count is 4.
                    exportingPhotos ++
                    emitter.onNext(ExportStatus.PreparingPhotos(exportingPhotos))
                }
                .toList()
                .doOnSuccess{emitter.onNext(ExportStatus.Exporting)}
                .doOnSuccess { photoFiles ->
                    val fileStream = FileOutputStream(backupFile)
                    val bufferedOutputStream = BufferedOutputStream(fileStream)
                    val zipStream = ZipOutputStream(bufferedOutputStream)
                    // use closes the zip stream, which finishes the archive and closes the
                    // buffered and file streams beneath it.
                    zipStream.use { stream ->
                        addFileToZip(stream, File(realm.path), null) // add realm db file
                        photoFiles.forEach { file ->
                            addFileToZip(stream, file, "Photos")
                        }
                        realm.close()
                    }
                    // Completed is sent only after the zip stream has been closed.
                    emitter.onNext(ExportStatus.Completed)
                    emitter.onComplete()
                }
                .subscribe({}, { emitter.onError(it) })
        }
    }

    private fun addFileToZip(zipStream: ZipOutputStream, file: File, folderName: String?) {
        val buffer = ByteArray(1024)
        val bufferedInputStream = BufferedInputStream(FileInputStream(file), 1024)
        bufferedInputStream.use {
            // Keeps the text after the last slash, so /a/b/x.jpg with folder Photos becomes
            // Photos/x.jpg. Two files with the same name would give a duplicate entry, which
            // ZipOutputStream rejects with an exception.
            val entryName = (if (folderName == null) "" else folderName + "/") + file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1)
            val entry = ZipEntry(entryName)
            Timber.e("putFileToZip entry name = ${entry.name}")
            // putNextEntry closes the previous entry, so no closeEntry call is needed between
            // files.
            zipStream.putNextEntry(entry)
            while (true) {
                val readBytes = bufferedInputStream.read(buffer, 0, 1024)
                // read returns -1 at end of file. Each pass writes only readBytes, so a short
                // final chunk is not padded.
                if (readBytes == -1) break
                zipStream.write(buffer, 0, readBytes)
            }
        }
    }

}
