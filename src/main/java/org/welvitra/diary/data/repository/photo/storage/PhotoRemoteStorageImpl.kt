/*
 * Stores diary photos as files in the Google Drive app folder through one shared GoogleApiClient,
 * wrapping blocking Drive calls (each ended with await()) in RxJava Single, Maybe, Completable and
 * Observable chains. Upload creates a file, then opens, writes and commits its contents with a
 * tracking tag. Delete removes the original and then its thumbnail, by resource id or by title
 * search, while search and download find files by title or resource id. Every Drive result goes
 * through checkSingleStatus, which turns a failed status into a typed exception, so a chain stops
 * at its first failed step. The companion builds and parses the tracking tags, so a completion
 * event can be mapped back to a photo id and file type.
 */
package org.welvitra.diary.data.repository.photo.storage

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveFolder
import com.google.android.gms.drive.ExecutionOptions
import com.google.android.gms.drive.MetadataBuffer
import com.google.android.gms.drive.MetadataChangeSet
import com.google.android.gms.drive.query.Filters
import com.google.android.gms.drive.query.Query
import com.google.android.gms.drive.query.SearchableField

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import org.welvitra.diary.data.DriveItemNotFoundException
import org.welvitra.diary.data.DriveOperationInterruped
import org.welvitra.diary.data.GoogleClientConnectionException
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.Original
import org.welvitra.diary.data.Percentage
import org.welvitra.diary.data.PhotoFileType
import org.welvitra.diary.data.RemoteStorageOperationException
import org.welvitra.diary.data.Thumbnail
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.connectCompletable

import timber.log.Timber

/**
 * All Drive calls reuse the injected client; public chains connect it first, either through
 * connectCompletable or through connectAndGetAppFolder.
 */
class PhotoRemoteStorageImpl constructor(val client: GoogleApiClient): PhotoRemoteStorage {

    companion object {
        /**
         * Produces tags like "driveId/42", which extractInfoFromTrackingTag maps back to Original.
         */
        fun makeOriginalPhotoTrackingTag(photoId: String): String {
            return "driveId/" + photoId
        }

        fun makeThumbnailTrackingTag(photoId: String): String {
            return "thumbnailDriveId/" + photoId
        }

        /**
         * Example: "thumbnailDriveId/42" splits into ["thumbnailDriveId", "42"] and returns
         * (ItemId("42"), Thumbnail). A tag with no "/" has no second part, so indexing fails. An
         * unknown prefix throws IllegalArgumentException.
         */
        fun extractInfoFromTrackingTag(trackingTag: String): Pair<ItemId, PhotoFileType> {
            val parts = trackingTag.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val photoId = ItemId(parts[1])
            val photoType: PhotoFileType = when (parts[0]) {
                "driveId"
                -> Original
                "thumbnailDriveId"
                -> Thumbnail
                else -> throw IllegalArgumentException("this is not photoType: ${parts[0]}")
            }
            return Pair(photoId, photoType)
        }

        /**
         * Status codes that throwOnFailure turns into their own exception types; any other failing
         * code becomes RemoteStorageOperationException.
         */
        const val STATUS_CODE_INTERUPTED = 14
        const val STATUS_CODE_DRIVE_ITEM_NOT_FOUND = 1502
    }

    /**
     * Steps must run in order: create the file, open it write-only, copy the stream, then commit.
     * Each blocking await runs on the subscribing thread.
     */
    override fun upload(spec: UploadPhotoSpec): Completable {
        return createFile(spec.fileName)
                .doOnSuccess { Timber.e("upload: create driveFile done:") }
                .map {// open driveFile
                    it.open(client, DriveFile.MODE_WRITE_ONLY, null).await()
                }
                .doOnSuccess { Timber.e("upload: open driveFile done:") }
                .checkSingleStatus("Open")
                .map { it.driveContents }
                .map { driveContents ->
                    //write stream to driveContents
                    try {
                        // If copying fails, the contents are discarded before rethrowing, so a
                        // partly written stream is never committed.
                        Utils.writeToOutputStream(spec.inputStream, driveContents.outputStream)
                    } catch (e: Exception) {
                        driveContents.discard(client)
                        throw e
                    }

                    // Notify-on-completion plus the tracking tag lets the completion event name
                    // the photo and file type through extractInfoFromTrackingTag.
                    val executionOptions = ExecutionOptions.Builder()
                            .setNotifyOnCompletion(true)
                            .setTrackingTag(spec.trackingTag)
                            .build()
                    //commit change
                    driveContents.commit(client, null, executionOptions).await()
                }
                .checkSingleStatus("commit change to Google Drive")
                .doOnSuccess { Timber.e("upload: commit driveFile done:") }
                .toCompletable()
    }

    /**
     * With a known drive id, a delete error is swallowed by onErrorComplete. The fallback title
     * search lets its errors through. The thumbnail delete runs only after the original's delete
     * completes.
     */
    override fun delete(spec: StoreDeleteSpec): Completable {
        //delete 2 items, original & thumbnail
        val deleteOriginal = client.connectCompletable("Delete")
                .andThen(if (spec.driveId != null) deleteByResourceId(spec.driveId!!).onErrorComplete()
                            else deleteByTitle(spec.fileName))

        // Only reached after deleteOriginal has connected, which deleteByResourceId requires,
        // since it only checks the connection and never makes one.
        val deleteThumbnail =
                (if (spec.thumbnailDriveId != null) deleteByResourceId(spec.thumbnailDriveId!!).onErrorComplete()
                        else deleteByTitle(Utils.getThumbnailFileName(spec.fileName)))
        return deleteOriginal
                .andThen(deleteThumbnail)

    }

    /**
     * Picks the first result whose title matches exactly and has a resource id, and returns an
     * empty Maybe when none does.
     */
    override fun searchFile(spec: FileSpec): Maybe<DriveFileInfo> {
        return queryByTitle(spec.fileName)
                .doOnSuccess {
                    it.forEach {
                        Timber.e("searchFile got metadata for ${spec.fileName}: ${it.title}, size: ${it.fileSize}, resourceId: ${it.driveId.resourceId}")
                    }
                }
                .flatMapMaybe {
                    // fileSize and resourceId are read into DriveFileInfo before the buffer is
                    // released on the next line.
                    val driveFileInfo = it.firstOrNull { it.title == spec.fileName && it.driveId.resourceId != null }?.let { metadata -> Maybe.just(DriveFileInfo(metadata.fileSize, metadata.driveId.resourceId)) } ?:Maybe.empty<DriveFileInfo>()
                    it.release()
                    driveFileInfo
                }
    }

    /**
     * Emits Start first, then OnProgress for each listener callback, then Success. Any failure
     * becomes an Error item through onErrorReturn, so subscribers see the stream complete rather
     * than fail.
     */
    override fun downloadFile(spec: DownloadFileSpec): Observable<DownloadFileStatus> {
        return client.connectCompletable("downloadFile")
                .doOnComplete { Timber.e("downloadFile client connected") }
                .andThen(SingleFromCallable { Drive.DriveApi.fetchDriveId(client, spec.resourceId).await() })
                .checkSingleStatus("FetchDriveId with resourceId: ${spec.resourceId}")
                .map { it.driveId.asDriveFile() }
                .doOnSuccess { Timber.e("downloadFile got driveFile: ${spec.resourceId}") }
                .flatMapObservable { driveFile -> Observable.create<DownloadFileStatus> {emitter ->
                    Timber.e("downloadFile start downloading ${spec.resourceId}")
                    // Example: after 512 of 2048 bytes, the listener emits
                    // OnProgress(Percentage(512, 2048)).
                    val result = driveFile.open(client, DriveFile.MODE_READ_ONLY, object :DriveFile.DownloadProgressListener{
                        override fun onProgress(downloadBytes: Long, totalByte: Long) {
                            emitter.onNext(DownloadFileStatus.OnProgress(Percentage(downloadBytes, totalByte)))

                        }
                    }).await()
                    // A throw inside Observable.create reaches the emitter as onError, which
                    // onErrorReturn then turns into DownloadFileStatus.Error.
                    result.throwOnFailure("Downloading driveFile: ${spec.resourceId}")
                    Timber.e("downloadFile Write to file: ${spec.resourceId}")
                    try {
                        Utils.writeToOutputStream(result.driveContents.inputStream, FileOutputStream(spec.fileToWrite))
                    } finally {
                        // The finally block releases the opened contents whether or not the copy
                        // to the local file succeeded.
                        result.driveContents.discard(client)
                    }
                    Timber.e("downloadFile success ${spec.resourceId}")
                    emitter.onNext(DownloadFileStatus.Success(spec.fileToWrite))
                    emitter.onComplete()
                } }
                .onErrorReturn { error -> DownloadFileStatus.Error(error) }
                .startWith(DownloadFileStatus.Start)
    }

    /**
     * Does not connect the client itself. The resource id is resolved to a DriveId, then deleted,
     * and both statuses are checked.
     */
    private fun deleteByResourceId(resourceId: String): Completable {
        return Single.just(client)
                .checkClientConnected("When deleting file: $resourceId")
                .map {  Drive.DriveApi.fetchDriveId(it, resourceId)
                        .await()
                }
                .checkSingleStatus("Fetching driveId")
                .map { driveCallback ->  driveCallback.driveId }
                .map { it.asDriveFile().delete(client).await() }
                .checkSingleStatus("Delete DriveFile")
                .toCompletable()
                .doOnComplete { Timber.e("deleteFileByResourceId success $resourceId") }
    }

    /**
     * More than 3 matches aborts with an exception after releasing the buffer. Zero matches
     * completes without deleting anything. Otherwise each match is deleted in turn, and the first
     * failed status stops the rest.
     */
    private fun deleteByTitle(title: String): Completable {
        return queryByTitle(title)
                .map { if (it.count() > 3) { it.release(); throw RemoteStorageOperationException("Too many result from searching titleFieldText: $title") } else it }
                .flatMap { mdb ->
                    Observable.fromIterable(mdb)
                            .map { it.driveId.asDriveFile().delete(client).await() }
                            .map { status ->
                                if (!status.isSuccess) throw RemoteStorageOperationException("Deleting file from metadataBuffer: ${status.statusMessage}")
                                else status
                            }
                            .doOnTerminate { mdb.release() }
                            .toList()
                }
                .toCompletable()
                .doOnComplete { Timber.e("deleteFileByTitle success $title") }
    }

    /**
     * Searches only direct children of the app folder for an exact title. The caller owns the
     * returned buffer and must release it.
     */
    private fun queryByTitle(title: String): Single<MetadataBuffer> {
       return connectAndGetAppFolder()
                .map { folder ->
                    val query = Query.Builder()
                            .addFilter(Filters.eq(SearchableField.TITLE, title))
                            .build()
                    folder.queryChildren(client, query).await()
                }
                 .checkSingleStatus("Query from title: $title")
                .map{ it.metadataBuffer }
    }

    /**
     * Empty contents are created first because folder.createFile needs them. The metadata from
     * buildChangeSet sets the title the later title queries look for.
     */
    private fun createFile(name: String): Single<DriveFile> {
        //create new drive contents
        return client.connectCompletable("createFile")
                .andThen(SingleFromCallable {
                    Drive.DriveApi.newDriveContents(client).await()
                })
                .checkSingleStatus("New DriveContents")
                //create the file in the app folder
                .flatMap { driveContents ->
                    connectAndGetAppFolder()
                            .map { folder ->
                                folder.createFile(client,
                                        buildChangeSet(name),
                                        driveContents.driveContents).await()
                            }
                }
                .checkSingleStatus("CreateFile ")
                .map { it.driveFile }
    }

    /**
     * Connects on the subscribing thread, blocking for up to 10 seconds when not yet connected.
     * The app folder is fetched only once the client reports it is connected.
     */
    private fun connectAndGetAppFolder(): Single<DriveFolder> {
        return Single.fromCallable {
            //clientConnection
            val result: ConnectionResult?
            if (!client.isConnected) result = client.blockingConnect(10L, TimeUnit.SECONDS)
            else result = null
            // hasResolution is passed on so callers can tell whether the connection failure can be
            // resolved.
            if (!client.isConnected) throw GoogleClientConnectionException(message = "Can't connect to Google Drive",
                    hasResolution = result?.hasResolution() ?: false,
                    result = result!!)
            Drive.DriveApi.getAppFolder(client)
        }
    }

    /**
     * Marks the file pinned and gives it a generic image MIME type.
     */
    private fun buildChangeSet(name: String): MetadataChangeSet {
        return MetadataChangeSet.Builder()
                .setTitle(name)
                .setMimeType("image/*")
                .setPinned(true)
                .build()
    }

    /**
     * Passes the result on unchanged when its status succeeded, so later map steps can read its
     * fields.
     */
    private fun <T : Result> Single<T>.checkSingleStatus(message: String): Single<T> {
        return this.map {
            it.throwOnFailure(message)
            it
        }
    }

    /**
     * Maps each failing status code to an exception. The not-found message adds the current user's
     * uid from the application context.
     */
    private fun <T : Result> T.throwOnFailure(message: String) {
        if (!status.isSuccess) {
            when (status.statusCode) {

                STATUS_CODE_INTERUPTED -> throw DriveOperationInterruped("$message")
                STATUS_CODE_DRIVE_ITEM_NOT_FOUND -> throw DriveItemNotFoundException("${message}uid = ${org.welvitra.diary.MyApplication.getContext().userScopeInjector.uid()}")
                else ->
                    throw RemoteStorageOperationException("$message state code: ${status.statusCode}, message: ${status.statusMessage} result: ${status.javaClass.simpleName}")

            }

        }
    }

    /**
     * Only checks the connection; it never connects the client itself, so callers must connect
     * first.
     */
    private fun <T> Single<T>.checkClientConnected(message: String): Single<T>{
        return this.map {
            if (!client.isConnected) throw GoogleClientShouldConnected(message)
            it
        }
    }

}
