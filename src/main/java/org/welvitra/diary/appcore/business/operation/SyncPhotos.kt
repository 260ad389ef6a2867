/*
 * Reconciles the local photo records with remote storage by running four passes, each of which
 * queries the photos repository and then works through the matching photos one by one. `sync`
 * chains the passes with `andThen`, so each pass starts only after the previous one completes, and
 * an error in any pass stops all passes after it. Every upload goes through
 * `UploadPhotoFromLocalStorage`, and `processResult` decides which upload results count as errors.
 * The shared `connectivity` is checked again at several points, so a pass stops starting new
 * uploads once uploading is no longer allowed.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asObservable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.flatMapObservable
import com.badoo.reaktive.observable.asCompletable
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import org.welvitra.diary.core.currentThreadName
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.FileSyncStatus
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.isFromThisDevice
import org.welvitra.diary.appcore.extensionFunction.isNew
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.shouldReupload
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.windowedIncludePartial
import org.welvitra.diary.core.operation.Operation
import java.io.FileNotFoundException

class SyncPhotos(
        val repositories: Repositories,
        val connectivity: Connectivity
) : Operation {

    /**
     * Handles photos queried as being deleted by running `DeletePhotoOrMarkAsOnDeleting` for each
     * one; an empty result list completes with no work done.
     */
    private fun processOnDeletingPhotos(): Completable {
        return repositories.photos.query(QueryBuilder.onDeletingPhotos())
                .flatMapCompletable { photos ->
                    photos.toIterableObservable()
                            .flatMapCompletable { DeletePhotoOrMarkAsOnDeleting(it.id, repositories).run() }
                }
    }

    /**
     * For each waiting photo that is not new, checks whether its file already exists remotely by
     * title. If it does, the photo is stored with its drive id and marked synced. Otherwise the
     * photo may be uploaded again.
     */
    private fun processWaitingForGoogleDrivePhotos(): Completable {
        return repositories.photos.query(QueryBuilder.waitingForDrivePhotos())
                .filter { connectivity.canUploadPhoto() }
                .flatMapObservable { it.toIterableObservable() }
                .doOnBeforeNext { loge { "PhotosSync sync: waiting for drive: $it" } }
                .filter { !it.isNew }//don't sync new photos
                .flatMapSingle { photo ->
                    repositories.photoStorage.checkFileSyncStatus(photo.title)
                            .map { it to photo }
                }
                .doOnBeforeNext { loge { "SyncPhotos processWaitingForGoogleDrivePhotos: ${it.second}" } }
                .flatMapCompletable { (status, photo) ->
                    if (status is FileSyncStatus.Uploaded) {
                        loge { "PhotosSync sync: FileSyncStatus.Uploaded id = ${photo.id}" }
                        repositories.photos.save(photo.applyChangeCopy {
                            driveId = status.driveId
                            isSync = true
                        })
                                .andThen(
                                        repositories.photoStorage.checkFileSyncStatus(photo.thumbnailTitle()).filter { it is FileSyncStatus.Uploaded }.flatMapCompletable { thumbStatus ->
                                            repositories.photos.save(photo.applyChangeCopy {
                                                driveId = status.driveId
                                                isSync = true
                                                thumbnailDriveId = (thumbStatus as FileSyncStatus.Uploaded).driveId
                                            })
                                        }
                                )
                    } else {
                        loge { "PhotosSync sync: can't find remote file, id = ${photo.id}" }
                        //re-upload a photo of this device that has no remote file
                        if (photo.shouldReupload() && photo.isFromThisDevice(DI.environment.deviceId) && connectivity.canUploadPhoto()) {
                            UploadPhotoFromLocalStorage(photo, repositories).run()
                                    .flatMapCompletable { processResult(it) }
                        } else {
                            completableOfEmpty()
                        }
                    }
                }
    }

    /**
     * Uploads waiting photos in batches of 5 while photos can be uploaded.
     * A photo is uploaded if it was taken on this device or if a usable local file exists for it.
     */
    private fun processWaitingForWifiPhotos(): Completable {
        // For example, 12 photos form batches of 5, 5 and 2. `concatMap` runs the batches one
        // after another, and the uploads within a batch run on the io scheduler.
        return repositories.photos.query(QueryBuilder.waitingForWifiPhotos())
                .flatMapObservable { list ->
                    list.windowedIncludePartial(5, 5).toIterableObservable()
                }
                .filter { connectivity.canUploadPhoto() }
                .doOnBeforeNext { loge { "SyncPhotos processWaitingForWifiPhotos: $it on thread: ${currentThreadName()}" } }
                .concatMap {photos ->
                    loge { "SyncPhotos processWaitingForWifiPhotos: process a batch of size: ${photos.size}" }
                    photos.toIterableObservable()
                            .filter { connectivity.canUploadPhoto() }
                            .filter { it.isFromThisDevice(DI.environment.deviceId) || repositories.photoStorage.getUsableLocalFileBlocking(it.title) != null }
                            .flatMapCompletable { photo ->
                                UploadPhotoFromLocalStorage(photo, repositories).run()
                                        .flatMapCompletable { processResult(it) }
                                        .subscribeOn(DI.schedulers.ios)
                            }
                            .asObservable()

                }
                .doOnBeforeComplete { loge { "SyncPhotos processWaitingForWifiPhotos: completed on ${currentThreadName()}" } }
                .asCompletable()
    }

    /**
     * Retries only this device's photos whose sync failed. A photo that already has a drive id is
     * just marked synced; any other photo is uploaded again.
     */
    private fun processFailedToSyncPhotos(): Completable {
        return repositories.photos.query(QueryBuilder.failedToSyncPhotos())
                .filter { connectivity.canUploadPhoto() }
                .flatMapObservable { it.toIterableObservable() }
                .filter { it.isFromThisDevice(DI.environment.deviceId) } //don't tried to sync other device photo
                .doOnBeforeNext { loge { "SyncPhotos processFailedToSyncPhotos: $it" } }
                .flatMapCompletable { photo ->
                    if (photo.driveId != null) {
                        repositories.photos.save(photo.applyChangeCopy {
                            driveId = photo.driveId
                            isSync = true
                        })
                    } else {
                        UploadPhotoFromLocalStorage(photo, repositories).run().flatMapCompletable { processResult(it) }
                    }
                }
    }

    /**
     * Maps an upload result to a completion signal. Success, IO errors, a missing file and an
     * `Other` error that wraps a `FileNotFoundException` all complete normally, so one bad photo
     * does not stop the rest. Running out of storage becomes `DriveOutOfStorageException`, and any
     * other error is passed on. Either of these errors fails the enclosing `flatMapCompletable`
     * and, through `sync`, skips all later passes.
     */
    internal fun processResult(result: UploadResult): Completable = when (result) {
        is UploadResult.Success -> {
            completableOfEmpty()
        }
        is UploadResult.Error.OutOfStorage -> {
            completableOfError(DriveOutOfStorageException)
        }
        is UploadResult.Error.IO -> {
            completableOfEmpty()
        }
        is UploadResult.Error.FileNotFound -> {
            completableOfEmpty()
        }
        is UploadResult.Error.Other -> {
            if (result.error is FileNotFoundException) {
                completableOfEmpty()
            } else {
                completableOfError(result.error)
            }
        }
    }

    /**
     * The order is fixed: deletions, then Wi-Fi uploads, then remote status checks, then retries
     * of failed photos. A photo uploaded in the Wi-Fi pass may therefore show up in a later query
     * during the same run.
     */
    fun sync(): Completable = processOnDeletingPhotos()
            .andThen(processWaitingForWifiPhotos())
            .andThen(processWaitingForGoogleDrivePhotos())
            .andThen(processFailedToSyncPhotos())
}
