/*
 * Builds a backup zip of the user's diary: it fetches all user data from Firebase as JSON and
 * writes it to a file, then gathers the photo files (downloading missing ones if asked) and zips
 * the JSON at the root and the photos under "Photos". export drives the pipeline and reports
 * progress as ExportStatus values: GetTextData first, PreparingPhotos once per photo, Exporting
 * when all photos are gathered, then Completed or Error. The database file must succeed before
 * photo gathering starts, and the zip is written only after the whole photo list is collected.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipException
import java.util.zip.ZipOutputStream

import org.welvitra.diary.appcore.business.operation.GetBestQualityPhotoFile
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.component.sync.FirebaseConnectionFailException
import org.welvitra.diary.core.KZipEntryImpl
import org.welvitra.diary.core.KZipOutputStream
import org.welvitra.diary.core.KZipOutputStreamImpl
import org.welvitra.diary.appcore.data.ExportStatus
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.data.PhotoFile
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoStorage
import data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.getUsableLocalFile
import org.welvitra.diary.core.extensionFunction.loge
import com.badoo.reaktive.single.timeout
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extension_
import org.welvitra.diary.core.length_
import org.welvitra.diary.core.nameWithoutExtension_
import org.welvitra.diary.core.writeToOutputStream

class ExporterImpl(
        val photoStorage: PhotoStorage,
        val photoRepository: PhotoRepository,
        val firebase: Firebase,
        val environment: Environment,
        val connectivity: Connectivity,
        val syncScheduler: Scheduler
): Exporter {

    /**
     * Queries every photo with a default QuerySpec and keeps only those that are downloadable or
     * already have a usable local file; concatMap handles one photo at a time in query order, and
     * a photo whose operation yields an empty Maybe emits nothing and is left out of the export.
     */
    fun getAllPhotoFiles(downloadMissingPhotos: Boolean): Observable<PhotoFile> = singleFromCoroutine { photoRepository.query(QuerySpec()) }
            .flatMapObservable { it.toIterableObservable() }
            .filter { it.downloadable || it.getUsableLocalFile(environment) != null  }
            .concatMap {
                // Only this branch passes connectivity, so it is the path that may fetch remote
                // photos; the other branch passes false to GetUsableLocalPhotoFile.
                if (downloadMissingPhotos) {
                    GetBestQualityPhotoFile(
                            it,
                            photoStorage,
                            connectivity
                    ).run().asObservable()
                } else {
                    GetUsableLocalPhotoFile(
                            it,
                            photoStorage,
                            false
                    ).run().asObservable()
                }
            }

    /**
     * Fails with FirebaseConnectionFailException if Firebase has not answered within 20000 ms,
     * measured on syncScheduler.
     */
    fun getDatabaseFile(): Single<File> = firebase.getAllUserData()
            .timeout(20000L, syncScheduler, singleOfError(FirebaseConnectionFailException("Can't connect to get data")))
            .flatMap {
                // Null JSON becomes an IllegalArgumentException, so the export fails with an Error
                // status rather than writing an empty data file.
                val databaseJson = it.asJson()?.let { json -> singleOf(json) } ?: singleOfError<String>(IllegalArgumentException("Data empty"))
                databaseJson
            }.map { databaseJson ->
                val file = environment.getPhotoFileUnchecked("firebase.json")
                // Writes to the same "firebase.json" path on every export, replacing the contents
                // of the previous run.
                writeToOutputStream(databaseJson.byteInputStream(), file.outputStream())
                file
            }

    /**
     * Adds one file as a zip entry, under folderName when it is given and at the zip root when it
     * is null.
     */
    private fun putFileToZip(zipOutputStream: KZipOutputStream, file: File, folderName: String?) {
        val buffer = ByteArray(1024)
        val fileInputStream = file.inputStream()

        loge { "ExporterImpl putFileToZip: ${file.path} length: ${file.length_()}" }

        // use closes the file stream even if adding the entry or copying throws.
        fileInputStream.buffered(1024).use { origin ->
            //Entry path inside the zip, under the folder if one is given
            val entryPath = "${if (folderName == null) "" else "$folderName/"}${file.name}"

            val zipEntry = KZipEntryImpl(entryPath)

            // A ZipException here is taken as a name clash, so the entry is retried once with "_1"
            // added between the base name and extension_; a second clash on that name is not
            // caught and fails the export.
            try {
                zipOutputStream.putNextEntry(zipEntry)
            } catch (e: ZipException) {
                val newEntry = KZipEntryImpl("${if (folderName == null) "" else "$folderName/"}${file.nameWithoutExtension_()}_1${file.extension_}")
                zipOutputStream.putNextEntry(newEntry)
            }

            // Copies in 1024-byte chunks and writes only the bytes actually read, so a 2348-byte
            // file is written as 1024, 1024 and 300.
            while (true) {
                val readBytes = origin.read(buffer, 0, 1024)
                if (readBytes == -1) {
                    break
                }
                zipOutputStream.write(buffer, 0, readBytes)
            }
        }
    }


    /**
     * The millisecond timestamp in the name gives each export its own zip instead of overwriting
     * an earlier backup.
     */
    fun writeToZipFile(databaseFile: File, photoFiles: List<PhotoFile>): Completable = completableFromFunction {

        val downloadFolderFile = environment.getDownloadFolderFile("Journal-it-backup-json" + System.currentTimeMillis() + ".zip")

        // Closing the stream at the end of use finishes the zip; every putFileToZip call wraps
        // this same stream, so all entries go into one archive.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(downloadFolderFile))).use { zipOutputStream ->
            //add json file
            putFileToZip(KZipOutputStreamImpl(zipOutputStream), databaseFile, null)

            //add photos
            photoFiles.map { it.file }
                    .forEach {
                        putFileToZip(KZipOutputStreamImpl(zipOutputStream), it, "Photos")
                    }
        }

    }

    /**
     * Progress is pushed through the emitter while the inner chain runs; its subscription is
     * handed to setDisposable, so disposing the export also cancels the fetch and the zip writing.
     */
    override fun export(downloadMissingPhotos: Boolean): Observable<ExportStatus> = observable<ExportStatus> { emitter ->
        emitter.onNext(ExportStatus.GetTextData)
        // The status is sent before the increment, so the first photo reports PreparingPhotos(0)
        // and the tenth reports 9.
        var photosCount = 0
        // Failures are turned into an Error status followed by onComplete, so subscribers learn of
        // failures through that status and not through onError.
        emitter.setDisposable(getDatabaseFile()
                .observeOn(syncScheduler)
                .flatMapCompletable { databaseFile ->
                    getAllPhotoFiles(downloadMissingPhotos)
                            .doOnBeforeNext {
                                emitter.onNext(ExportStatus.PreparingPhotos(photosCount))
                                photosCount++
                            }
                            .toList()
                            .doOnBeforeSuccess {
                                emitter.onNext(ExportStatus.Exporting)
                            }
                            .flatMapCompletable { writeToZipFile(databaseFile, it) }
                }.subscribe(
                        onError = {
                            emitter.onNext(ExportStatus.Error(it))
                            emitter.onComplete()
                        },
                        onComplete = {
                            emitter.onNext(ExportStatus.Completed)
                            emitter.onComplete()
                        }
                ))
    }

}
