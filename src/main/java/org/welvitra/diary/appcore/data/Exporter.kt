/*
 * Builds a backup zip of the user's remote data and photos while reporting progress as
 * ExportStatus values. The flow first fetches all remote user data, turns it into JSON and writes
 * it to a file. It then queries every photo and resolves each one to a PhotoFile, in order and one
 * at a time. Once all photos are resolved, the JSON file goes into the zip root and the photos go
 * into a "Photos" folder. A failure at any stage ends the stream with an Error status instead of
 * Completed.
 */
package org.welvitra.diary.appcore.data

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.welvitra.diary.appcore.business.operation.GetBestQualityPhotoFile
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.firebase.FirebaseConnectionFailException
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.PhotoRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.sync.AllRemoteData
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.getUsableLocalFile
import org.welvitra.diary.appcore.extensionFunction.timeout
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.writeToOutputStream

class Exporter(
        val photoStorage: PhotoStorage,
        val photoRepository: PhotoRepository,
        val firebase: Firebase,
        val environment: Environment,
        val connectivity: Connectivity,
        val syncScheduler: Scheduler
) {
    /**
     * Emits GetTextData first, then PreparingPhotos for each resolved photo, then Exporting, then
     * either Completed or Error. The stream always completes normally, so callers must inspect the
     * last status to learn whether the export failed. The inner chain is subscribed inside create,
     * and work after the JSON fetch continues on syncScheduler.
     */
    fun export(exportHighQuality: Boolean): Observable<ExportStatus> {
        return Observable.create {emitter ->
            var count = 0
            emitter.onNext(ExportStatus.GetTextData)
            writeFirebaseJsonFile()
                    .observeOn(syncScheduler)
                    .flatMapCompletable { databaseJsonFile ->
                        getPhotoObservable(exportHighQuality)
                                .doOnNext {
                                    // count is reported before it is incremented, so three photos
                                    // produce PreparingPhotos(0), (1) and (2).
                                    emitter.onNext(ExportStatus.PreparingPhotos(count))
                                    count++
                                }
                                .toList()
                                .doOnSuccess {
                                    emitter.onNext(ExportStatus.Exporting)
                                }
                                .flatMapCompletable {
                                    createBackupZip(databaseJsonFile, it)
                                }

                    }
                    .subscribe({
                        // Reached only after createBackupZip's action has finished writing and
                        // closing the zip.
                        emitter.onNext(ExportStatus.Completed)
                        emitter.onComplete()
                    }, {
                        // Timeouts, empty remote data and file or zip failures all arrive here as
                        // a status rather than an onError.
                        emitter.onNext(ExportStatus.Error(it))
                        emitter.onComplete()
                    })
        }
    }

    private fun getPhotoObservable(exportHighQuality: Boolean): Observable<PhotoFile> {
        return photoRepository.query(QuerySpec())
                .flatMapObservable(PhotoListFlattener)
                .filter { photo -> photo.downloadable || photo.getUsableLocalFile(environment) != null }
                .concatMap {
                    if (exportHighQuality) {
                        GetBestQualityPhotoFile(it, photoStorage, connectivity).run().toObservable()
                    } else {
                        GetUsableLocalPhotoFile(it, photoStorage, false).run().toObservable()
                    }
                }
    }

    private fun createBackupZip(backupJsonFile: File, photoFiles: List<PhotoFile>): CompletableFromAction {
        return CompletableFromAction(Action {
            // The millisecond timestamp in the name keeps separate exports from sharing one file
            // name.
            val outputFile = environment.getDownloadFolderFile("Journal-it-backup-json" + System.currentTimeMillis() + ".zip")
            ZipOutputStream(BufferedOutputStream(FileOutputStream(outputFile))).use {
                addFileToZip(it, backupJsonFile, null)
                // An empty photo list still yields a zip, holding only the JSON file.
                photoFiles.map { it.file }.forEach { photoFile ->
                    addFileToZip(it, photoFile, "Photos")
                }
            }
        })

    }

    private fun addFileToZip(zipOut: ZipOutputStream, inputFile: File, parentDirectory: String?) {
        val data = ByteArray(1024)
        var count: Int
        val fi = FileInputStream(inputFile)
        val origin = BufferedInputStream(fi, 1024)
        origin.use {
            // The entry name is the text after the last "/" in the absolute path, so "/x/y/a.jpg"
            // with "Photos" becomes "Photos/a.jpg". Two inputs with the same name make
            // putNextEntry throw a ZipException.
            val zipFilePath = (if (parentDirectory != null) "$parentDirectory/" else "") + inputFile.absolutePath.substring(inputFile.absolutePath.lastIndexOf("/") + 1)
            zipOut.putNextEntry(ZipEntry(zipFilePath))

            while (true) {
                // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
                count = origin.read(data, 0, 1024)
                if (count == -1) {
                    break
                }
                zipOut.write(data, 0, count)
            }
        }
    }

    private object RemoteDataJsonMapper : Function<AllRemoteData, Single<String>> {
        /**
         * When asJson returns null, the whole export fails with "Data empty".
         */
        override fun apply(it: AllRemoteData): Single<String> = it.asJson()?.let {
            Single.just(it)
        } ?: Single.error(IllegalArgumentException("Data empty"))
    }

    private fun writeFirebaseJsonFile(): Single<File> {
        // If the fetch does not finish within the limit set by the timeout helper on
        // syncScheduler, it fails with FirebaseConnectionFailException. The JSON is written to the
        // file that the environment returns for "firebase.json".
        return firebase.allUserData
                .timeout(20L, FirebaseConnectionFailException("Can't connect to get data"), syncScheduler)
                .flatMap(RemoteDataJsonMapper)
                .map {
                    val file = environment.getPhotoFileUnchecked("firebase.json")
                    it.byteInputStream().writeToOutputStream(FileOutputStream(file))
                    file
                }
    }

    private object PhotoListFlattener : Function<List<Photo>, Observable<Photo>> {
        /**
         * Turns the single queried list into a stream of individual photos for filtering and
         * resolution.
         */
        override fun apply(it: List<Photo>): Observable<Photo> = flattenToPhotos(it)

        private fun flattenToPhotos(it: List<Photo>): Observable<Photo> = it.toIterableObservable()
    }
}
