/*
 * Retries the sync of every photo that the repository reports as not synced, using a single Realm
 * instance that is passed to every repository call and every UploadPhoto. sync reads the
 * not-synced result once and shares it among three branches: waiting-for-wifi photos are uploaded,
 * waiting-for-drive photos are checked against remote storage to either record their drive ids or
 * be uploaded again, and failed photos are retried. Each branch turns its outcomes into one
 * counted SyncResolveResult. The three results are merged and collected before the Completable
 * completes. The nested objects are stateless mappers, filters and loggers plugged into these
 * chains.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.realm.OrderedRealmCollectionSnapshot
import io.realm.Realm
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.photo.NotSyncPhotosResult
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.FileSpec
import org.welvitra.diary.data.repository.photo.storage.FileSyncStatus
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.sync.SyncResolveResult
import org.welvitra.diary.models.Photo
import org.welvitra.diary.utils.extensionFunction.isFromThisDevice
import org.welvitra.diary.utils.extensionFunction.isNew
import org.welvitra.diary.utils.extensionFunction.isRealmValid
import org.welvitra.diary.utils.extensionFunction.shouldReupload
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle

/**
 * Keeps no state between calls; the repository, storage and connectivity it is built with are only
 * used inside sync.
 */
class PhotosSync(val photoRepository: PhotoRepository, val photoStorage: PhotoStorage, val connectivity: Connectivity) : Operation {
    /**
     * Completes only after all three branches have emitted their counts. Any error from reading
     * the repository, checking a status, updating Realm or uploading reaches the merged stream and
     * fails the whole Completable, so later photos in that run are not processed.
     */
    fun sync(realm: Realm): Completable {
        // publish subscribes to the repository result once and hands that single emission to all
        // three branches. In the wifi branch canUploadPhoto is checked once for the whole
        // snapshot, before it is flattened, so either every syncable photo is uploaded or none is.
        // The drive re-upload and failed branches check it again for each photo.
        return photoRepository.getNotSyncedPhotos(realm)
                .doOnSuccess(NotSyncedResultLogger)
                .toObservable()
                .publish { photoNotSynced ->
                    val waitingForWifiResolves = photoNotSynced.map(WaitingForWifiSnapshotMapper)
                            .filter { connectivity.canUploadPhoto() }
                            .flatMap(PhotoFlattener)
                            .filter { isSyncable(it) }
                            .doOnNext(WaitingForWifiPhotoLogger)
                            .flatMapSingle { UploadPhoto(it.id, photoRepository, photoStorage, realm).run().toSingleDefault(it.id) }
                            .doOnNext(WaitingForWifiReuploadLogger)
                            .toList()
                            .map(WaitingForWifiCounter)
                            .doOnSuccess(WaitingForWifiResultLogger)
                            .toObservable()

                    // New photos are dropped before any remote check. Every other photo has the
                    // status of its title checked in storage. The title must be non-null, because
                    // a null title throws inside flatMapSingle and fails the sync. Each status is
                    // paired with its photo so the branches below can act on both.
                    val waitingForDriveResolves = photoNotSynced.map(WaitingForDriveSnapshotMapper)
                            .flatMap(PhotoSnapshotFlattener)
                            .doOnNext(WaitingForDriveLogger)
                            .filter(NotNewPhotoFilter)
                            .doOnNext(NotNewPhotoLogger)
                            .flatMapSingle { photoStorage.checkFileSyncStatus(FileSpec(it.title!!)).map { status -> Pair(status, it) } }
                            .doOnNext(WaitingForDriveStatusLogger)
                            .publish {
                                // The status stream is shared between two filters. A status other
                                // than Uploaded, NoRemoteFile or RemoteFileBroken matches neither
                                // filter, so it adds nothing to the count. An Uploaded photo
                                // always counts as one resolved item, even when its thumbnail is
                                // not uploaded: the filtered Maybe then completes empty, andThen
                                // still finishes, and toSingleDefault emits WaitingForDrive(1)
                                // without changing the thumbnail drive id.
                                return@publish Observable.merge(
                                        //already uploaded: store the drive ids and mark as synced
                                        it.filter(UploadedStatusFilter)
                                                .flatMapSingle { (status, photo) ->
                                                    photoRepository.updateDriveIdAndMarkAsFileSynced(photo.id, (status as FileSyncStatus.Uploaded).driveId, realm)
                                                            .andThen(
                                                                    photoStorage.checkFileSyncStatus(FileSpec(photo.thumbnailTitle()))
                                                                            .doOnSuccess {thumbnailStatus ->
                                                                                CrashReporter.log("syncPhotos waitingForDrive got thumbnail file sync status ${thumbnailStatus.javaClass.simpleName} for photo: ${photo.id}")
                                                                            }
                                                                            .filter { thumbnailStatus -> thumbnailStatus is FileSyncStatus.Uploaded }
                                                                            .flatMapCompletable { thumbnailStatus ->
                                                                                photoRepository.updateThumbnailDriveId(photo.id, (thumbnailStatus as FileSyncStatus.Uploaded).driveId, realm)
                                                                            }
                                                                            .doOnComplete {
                                                                                // This also runs when the thumbnail filter dropped
                                                                                // the status and no update was made, because an
                                                                                // empty Maybe completes through flatMapCompletable.
                                                                                CrashReporter.log("syncPhotos waitingForDrive updateThumbnailDriveId completed, photo: ${photo.id}")
                                                                            }
                                                            )
                                                            .toSingleDefault(SyncResolveResult.WaitingForDrive(1))
                                                            .doOnSuccess {
                                                                // Logged only after both the photo drive id update
                                                                // and the thumbnail step have finished.
                                                                CrashReporter.log("syncPhotos waitingForDrive, updateDriveId done: ${photo.id}")
                                                            }
                                                },
                                        //reupload if photo goes missing or broken from server
                                        it.filter(MissingOrBrokenStatusFilter)
                                                .doOnNext(BrokenPhotoLogger)
                                                .filter { it.second.shouldReupload() && isSyncable(it.second) }
                                                .doOnNext(ReuploadLogger)
                                                .filter { connectivity.canUploadPhoto() }
                                                .flatMapSingle { UploadPhoto(it.second.id, photoRepository, photoStorage, realm).run().toSingleDefault(it.second.id) }
                                                .doOnNext(ReuploadDoneLogger)
                                                .map(WaitingForDriveResultMapper)
                                )
                            }
                            .toList()
                            .map(WaitingForDriveCounter)
                            .doOnSuccess(WaitingForDriveResultLogger)
                            .toObservable()

                    // canUploadPhoto is checked per photo here, so every syncable failed photo is
                    // retried on each sync when uploads are allowed.
                    val failedToUploadResolves = photoNotSynced.map(FailedToUploadSnapshotMapper)
                            .flatMap(FailedPhotoFlattener)
                            .doOnNext(FailedUploadLogger)
                            .filter { isSyncable(it) }
                            .filter { connectivity.canUploadPhoto() }
                            .flatMapSingle { UploadPhoto(it.id, photoRepository, photoStorage, realm).run().toSingleDefault(it.id) }
                            .doOnNext(FailedReuploadLogger)
                            .toList()
                            .map(FailedToUploadCounter)
                            .doOnSuccess(FailedToUploadResultLogger)
                            .toObservable()

                    // Each branch emits exactly one value, because toList emits even for an empty
                    // stream, which gives a count of 0. The outer list therefore holds three
                    // results. For example, 2 wifi uploads, no drive resolves and 1 failed retry
                    // give the counts 2, 0 and 1 in a list of size 3.
                    return@publish Observable.merge(
                            waitingForWifiResolves,
                            waitingForDriveResolves,
                            failedToUploadResolves
                    )

                }
                .toList()
                .doOnSuccess(ResolvedListLogger)
                .toCompletable()
    }

    /**
     * A photo is uploaded only if it is still valid in Realm and was taken on this device. This
     * check is not applied before the drive status lookup or in the Uploaded branch, only before
     * uploads.
     */
    private fun isSyncable(photo: Photo): Boolean = photo.run {
        isRealmValid() && isFromThisDevice()
    }

    /**
     * Logs the sizes of the three lists in the repository result before any branch runs.
     */
    object NotSyncedResultLogger : Consumer<NotSyncPhotosResult> {
        override fun accept(it: NotSyncPhotosResult) {
            CrashReporter.log("syncPhotos got not syncedPhotos: waitingForWifi = ${it.waitingForWifi.size}, waitingForDrive = ${it.waitingForDrive.size}, failToSync = ${it.failedToSynced.size} ")
        }
    }


    /**
     * A Realm snapshot keeps its contents fixed while uploads change photo records, so iteration
     * does not shift when a photo stops matching the live query.
     */
    object WaitingForWifiSnapshotMapper : Function<NotSyncPhotosResult, OrderedRealmCollectionSnapshot<Photo>> {
        override fun apply(it: NotSyncPhotosResult): OrderedRealmCollectionSnapshot<Photo> {
            return it.waitingForWifi.createSnapshot()
        }
    }


    /**
     * Emits the snapshot's photos one by one in snapshot order. It is used by the drive branch.
     */
    object PhotoSnapshotFlattener : Function<OrderedRealmCollectionSnapshot<Photo>, Observable<Photo>> {
        override fun apply(it: OrderedRealmCollectionSnapshot<Photo>): Observable<Photo> {
            return Observable.fromIterable(it)
        }
    }

    /**
     * Does the same as PhotoSnapshotFlattener and is used by the wifi branch.
     */
    object PhotoFlattener : Function<OrderedRealmCollectionSnapshot<Photo>, Observable<Photo>> {
        override fun apply(it: OrderedRealmCollectionSnapshot<Photo>): Observable<Photo> {
            return Observable.fromIterable(it)
        }
    }

    object WaitingForWifiPhotoLogger : Consumer<Photo> {
        override fun accept(it: Photo) {
            CrashReporter.log("syncPhotos waitingForWifi photo: ${it.id}")

        }
    }

    /**
     * The value is the uploaded photo id, so the simple class name logged is always String.
     */
    object WaitingForWifiReuploadLogger : Consumer<String> {
        override fun accept(it: String) {
            CrashReporter.log("syncPhotos waitingForWifi photo reUpload done: ${it.javaClass.simpleName} id: $it")
        }
    }

    /**
     * Counts the ids of completed uploads. Three ids give WaitingForWifi(3), and an empty list
     * gives WaitingForWifi(0).
     */
    object WaitingForWifiCounter : Function<List<String>, SyncResolveResult.WaitingForWifi> {
        override fun apply(it: List<String>): SyncResolveResult.WaitingForWifi {
            return SyncResolveResult.WaitingForWifi(it.size)
        }
    }

    object WaitingForWifiResultLogger : Consumer<SyncResolveResult.WaitingForWifi> {
        override fun accept(it: SyncResolveResult.WaitingForWifi) {
            CrashReporter.log("syncPhotos waitingForWifi photo, resolved count = ${it.resolvedCount}")
        }
    }

    /**
     * Snapshots the waiting-for-drive list so that updates to drive ids during the branch do not
     * change what is iterated.
     */
    object WaitingForDriveSnapshotMapper : Function<NotSyncPhotosResult, OrderedRealmCollectionSnapshot<Photo>> {
        override fun apply(it: NotSyncPhotosResult): OrderedRealmCollectionSnapshot<Photo> {
            return it.waitingForDrive.createSnapshot()
        }
    }

    object WaitingForDriveLogger : Consumer<Photo> {
        override fun accept(it: Photo) {
            CrashReporter.log("syncPhotos waitingForDrive photo: ${it.id}")
        }
    }

    /**
     * Passes a photo only when isNew() is false, so new photos never reach the remote status
     * check.
     */
    object NotNewPhotoFilter : Predicate<Photo> {
        override fun test(it: Photo): Boolean {
            return !it.isNew()
        }
    }

    object NotNewPhotoLogger : Consumer<Photo> {
        override fun accept(it: Photo) {
            CrashReporter.log("syncPhotos waitingForDrive photo, not new: ${it.id}")
        }

    }

    /**
     * Records which FileSyncStatus subclass came back for each photo, including statuses that
     * neither branch below handles.
     */
    object WaitingForDriveStatusLogger : Consumer<Pair<FileSyncStatus, Photo>> {
        override fun accept(it: Pair<FileSyncStatus, Photo>) {
            CrashReporter.log("syncPhotos waitingForDrive photo: ${it.first.javaClass.simpleName}, id: ${it.second.id}")
        }
    }

    /**
     * Selects photos whose file already exists remotely; the cast of the status to Uploaded in the
     * branch depends on this filter.
     */
    object UploadedStatusFilter : Predicate<Pair<FileSyncStatus, Photo>> {
        override fun test(it: Pair<FileSyncStatus, Photo>): Boolean {
            return it.first is FileSyncStatus.Uploaded
        }
    }

    /**
     * Ignores the id and maps each re-upload to WaitingForDrive(1), so both drive branches emit
     * the same type for the counter.
     */
    object WaitingForDriveResultMapper : Function<String, SyncResolveResult.WaitingForDrive> {
        override fun apply(it: String): SyncResolveResult.WaitingForDrive {
            return SyncResolveResult.WaitingForDrive(1)
        }

    }

    /**
     * A missing remote file and a broken one are handled alike: both lead to a possible re-upload.
     */
    object MissingOrBrokenStatusFilter : Predicate<Pair<FileSyncStatus, Photo>> {
        override fun test(it: Pair<FileSyncStatus, Photo>): Boolean {
            return it.first is FileSyncStatus.NoRemoteFile || it.first is FileSyncStatus.RemoteFileBroken
        }

    }

    /**
     * Logs the photo's stored driveId next to the status, before the re-upload conditions are
     * checked.
     */
    object BrokenPhotoLogger : Consumer<Pair<FileSyncStatus, Photo>> {
        override fun accept(it: Pair<FileSyncStatus, Photo>) {
            CrashReporter.log("syncPhotos waitingForDrive, noRemoteFile or broken id: ${it.second.id}, driveId: ${it.second.driveId}, ${it.first.javaClass.simpleName}")
        }

    }

    /**
     * Reached only when the photo should be re-uploaded and is syncable, but before the
     * connectivity check, so a logged photo may still be skipped.
     */
    object ReuploadLogger : Consumer<Pair<FileSyncStatus, Photo>> {
        override fun accept(it: Pair<FileSyncStatus, Photo>) {
            CrashReporter.log("syncPhotos waitingForDrive, shouldReupload id: ${it.second.id}")
        }
    }

    object ReuploadDoneLogger : Consumer<String> {
        override fun accept(it: String) {
            CrashReporter.log("syncPhotos waitingForDrive, reUpload done: ${it.javaClass.simpleName}, id: $it")
        }
    }

    /**
     * Counts the merged items and ignores their resolvedCount. This gives the right total only
     * because every item carries 1. For example, two Uploaded photos and one re-upload give
     * WaitingForDrive(3).
     */
    object WaitingForDriveCounter : Function<List<SyncResolveResult.WaitingForDrive>, SyncResolveResult.WaitingForDrive> {
        override fun apply(it: List<SyncResolveResult.WaitingForDrive>): SyncResolveResult.WaitingForDrive {
            return SyncResolveResult.WaitingForDrive(it.size)
        }
    }

    object WaitingForDriveResultLogger : Consumer<SyncResolveResult.WaitingForDrive> {
        override fun accept(it: SyncResolveResult.WaitingForDrive) {
            CrashReporter.log("syncPhotos waitingForDrive photo, resolved count = ${it.resolvedCount}")
        }
    }

    /**
     * Reads failedToUpload, the list that the failed branch retries.
     */
    object FailedToUploadSnapshotMapper : Function<NotSyncPhotosResult, OrderedRealmCollectionSnapshot<Photo>> {
        override fun apply(it: NotSyncPhotosResult): OrderedRealmCollectionSnapshot<Photo> {
            return it.failedToUpload.createSnapshot()
        }

    }

    /**
     * Does the same as the other flatteners and is used by the failed branch.
     */
    object FailedPhotoFlattener : Function<OrderedRealmCollectionSnapshot<Photo>, Observable<Photo>> {
        override fun apply(it: OrderedRealmCollectionSnapshot<Photo>): Observable<Photo> {
            return Observable.fromIterable(it)
        }
    }

    /**
     * Logs each failed photo at error level through MyLogger instead of CrashReporter, before the
     * syncable and connectivity checks.
     */
    object FailedUploadLogger : Consumer<Photo> {
        override fun accept(it: Photo) {
            MyLogger.e { "PhotosSync sync: syncPhotos failedToUpload: ${it.id}" }
        }
    }

    object FailedReuploadLogger : Consumer<String> {
        override fun accept(it: String) {
            CrashReporter.log("syncPhotos failedToUpload photo reUpload done: ${it.javaClass.simpleName} id: $it")
        }
    }

    /**
     * Counts only the photos whose retry completed. Photos filtered out for syncability or
     * connectivity are not included.
     */
    object FailedToUploadCounter : Function<List<String>, SyncResolveResult.FailedToUpload> {
        override fun apply(it: List<String>): SyncResolveResult.FailedToUpload {
            return SyncResolveResult.FailedToUpload(it.size)
        }
    }

    object FailedToUploadResultLogger : Consumer<SyncResolveResult.FailedToUpload> {
        override fun accept(it: SyncResolveResult.FailedToUpload) {
            CrashReporter.log("syncPhotos failedToUpload photo, resolved count = ${it.resolvedCount}")
        }
    }

    /**
     * Runs only when all three branches succeed, so the size it logs is three.
     */
    object ResolvedListLogger : Consumer<List<SyncResolveResult>> {
        override fun accept(it: List<SyncResolveResult>) {
            CrashReporter.log("syncPhotos ok resolved size: ${it.size}")
        }

    }

}
