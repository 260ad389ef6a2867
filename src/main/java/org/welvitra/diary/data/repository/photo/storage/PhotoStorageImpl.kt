/*
 * Stores, deletes, re-uploads and loads diary photos by combining a local photo store, a remote
 * drive store, a thumbnail compressor and a connectivity check. storePhoto writes locally first,
 * then fans the saved file out to upload, wait-for-wifi and thumbnail branches, and reports each
 * step as a StorePhotoStatus stream. The read methods check the local copy first and fall back to
 * downloading from the drive id. Download progress is turned into GetFileStatus events by the
 * shared downloadStatusMapper.
 */
package org.welvitra.diary.data.repository.photo.storage

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.data.NoDriveIdException
import org.welvitra.diary.data.Original
import org.welvitra.diary.data.PhotoFile
import org.welvitra.diary.data.Thumbnail
import org.welvitra.diary.data.repository.photo.StorePhotoStatus
import org.welvitra.diary.data.repository.photo.compressor.PhotoCompressor
import org.welvitra.diary.models.Photo
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle
import timber.log.Timber
import java.io.File
import java.io.FileInputStream

/**
 * Each operation first asks localStorage, or only falls back to it, before calling remoteStorage,
 * so the local copy acts as the primary source.
 */
class PhotoStorageImpl(
        val localStorage: PhotoLocalStorage,
        val remoteStorage: PhotoRemoteStorage,
        val compressor: PhotoCompressor,
        val connectivity: Connectivity
) : PhotoStorage {

    override fun storePhoto(spec: StorePhotoSpec): Observable<StorePhotoStatus> {
        // The stream emits Start, then WriteToLocalDone, then the upload or WaitForWifi statuses
        // from the branches merged below. Their order depends on when each upload or compression
        // finishes.
        return localStorage.addPhoto(spec)
                .toObservable()
                .doOnNext {
                    Timber.e("addPhoto to local done $it")
                }
                .publish {photoFileObs ->
                    val uploadOriginalFile = photoFileObs
                            .filter {
                                // The connectivity check runs on its own in each branch, so the
                                // original-upload branch and the wait-for-wifi branch each apply
                                // it to the same file.
                                connectivity.canUploadPhoto()
                            }
                            .flatMapSingle {file ->
                                remoteStorage.upload(UploadPhotoSpec(FileInputStream(file), spec.fileName, spec.trackingTag))
                                        .toSingleDefault(StorePhotoStatus.UploadOriginalSuccess(spec.photoId) as StorePhotoStatus)
                                        .doOnSuccess {
                                            Timber.e("storePhoto after uploading, canUploadPhoto = ${connectivity.canUploadPhoto()}")
                                        }
                            }
                            .onErrorReturn {
                                // An upload or stream error becomes a final UploadFail value for
                                // this branch instead of an error, so the merged stream keeps the
                                // other branches' statuses.
                                StorePhotoStatus.UploadFail(spec.photoId, it)
                            }

                    // This branch emits WaitForWifi only when the original upload above is
                    // filtered out. It does not retry later.
                    val waitForWifi = photoFileObs
                            .filter {
                                !connectivity.canUploadPhoto()
                            }
                            .map {
                                StorePhotoStatus.WaitForWifi(spec.photoId)
                            }

                    // The thumbnail is always compressed into a local file named by
                    // Utils.getThumbnailFileName, even when the upload after it is filtered out by
                    // connectivity.
                    val uploadThumbnail = photoFileObs
                            .flatMapSingle {originalFile ->
                                compressor.compress(originalFile, localStorage.createEmptyFile(Utils.getThumbnailFileName(spec.fileName)))
                            }
                            .filter {
                                connectivity.canUploadPhoto()
                            }
                            .flatMapSingle {
                                remoteStorage.upload(UploadPhotoSpec(FileInputStream(it), it.name, spec.thumbnailTrackingTag))
                                        .toSingleDefault(StorePhotoStatus.UploadThumbnailSuccess(spec.photoId) as StorePhotoStatus)
                            }
                            .onErrorReturn {
                                StorePhotoStatus.UploadFail(spec.photoId, it)
                            }
                    // Every branch is built on the shared photoFileObs from publish, so
                    // localStorage.addPhoto is subscribed only once while four consumers read its
                    // single file.
                    Observable.merge(photoFileObs.map { StorePhotoStatus.WriteToLocalDone(spec.photoId, it) }, uploadOriginalFile, waitForWifi, uploadThumbnail)

                }
                .startWith(StorePhotoStatus.Start(spec.photoId) as StorePhotoStatus)
                .doOnNext {
                    Timber.e("StorePhoto: ${it.javaClass.simpleName}")
                }
    }

    override fun deletePhoto(spec: StoreDeleteSpec): Completable {
        // The remote delete is subscribed only after the local delete completes. A local failure
        // ends the chain, so the remote copy is not touched.
        return localStorage.deletePhoto(spec).andThen(remoteStorage.delete(spec))
    }

    override fun reUpload(spec: PhotoSpec): Single<ReuploadResult> {
        // The original is uploaded first, and only then is the thumbnail compressed and uploaded.
        // Any upload or compression error makes the Single fail instead of giving a result value.
        return localStorage.getUsableFile(FileSpec(spec.photo.title!!))
                .flatMap {localFile ->
                    remoteStorage.upload(UploadPhotoSpec(FileInputStream(localFile), spec.photo.title!!, spec.photo.driveTrackingTag))
                            .andThen(compressor.compress(localFile, localStorage.createEmptyFile(spec.photo.thumbnailTitle()))
                                    .flatMapCompletable {localThumbnail ->
                                        remoteStorage.upload(UploadPhotoSpec(FileInputStream(localThumbnail), spec.photo.thumbnailTitle(), spec.photo.driveThumbnailTrackingTag))
                                    })
                            .toSingleDefault(ReuploadResult.Success(spec.photo.id) as ReuploadResult)
                            .toMaybe()
                }
                .switchIfEmpty(Maybe.defer {
                    // With no usable local file nothing is uploaded, and the result is NoLocalFile
                    // with the photo id.
                    Maybe.just(ReuploadResult.NoLocalFile(spec.photo.id) as ReuploadResult)
                })
                .toSingle()
    }

    override fun checkLocalFileExist(spec: FileSpec): Maybe<File> {
        return localStorage.checkIfFileExist(spec)
    }

    override fun checkFileSyncStatus(spec: FileSpec): Single<FileSyncStatus> {
        return remoteStorage.searchFile(spec)
                .flatMap {remoteFileInfo ->
                    localStorage.getUsableFile(spec)
                            .map { localFile ->
                                Timber.e("checkFileSyncStatus, remote file size = ${remoteFileInfo.fileSize}, local file size = ${localFile.length()}")
                                when {
                                    // The remote copy counts as uploaded only if it is larger than
                                    // 80% of the local size. For a 1000-byte local file, a remote
                                    // size of 850 gives Uploaded, while 800 or 700 gives
                                    // RemoteFileBroken.
                                    remoteFileInfo.fileSize > localFile.length() * 0.8 -> FileSyncStatus.Uploaded(remoteFileInfo.driveId)
                                    else -> FileSyncStatus.RemoteFileBroken()
                                }
                            }
                            .switchIfEmpty(Maybe.just(FileSyncStatus.Uploaded(remoteFileInfo.driveId) as FileSyncStatus))
                }
                .switchIfEmpty(object : MaybeSource<FileSyncStatus>{
                    // This hand-written source emits NoRemoteFile at once when the remote search
                    // is empty, so the toSingle below always gets a value.
                    override fun subscribe(observer: MaybeObserver<in FileSyncStatus>) {
                        observer.onSubscribe(Disposables.empty())
                        observer.onSuccess(FileSyncStatus.NoRemoteFile())
                    }
                })
                .toSingle()
    }


    override fun getLocalPhotoPreferThumbnail(spec: LoadPhotoSpec): Maybe<PhotoFile> {
        // The thumbnail is preferred. The original lookup passed to switchIfEmpty is built here,
        // but it is only subscribed when no usable thumbnail exists.
        return localStorage.getUsableFile(FileSpec(spec.thumbnailTitle))
                .map {
                    PhotoFile(it, Thumbnail) as PhotoFile
                }
                .switchIfEmpty(localStorage.getUsableFile(FileSpec(spec.title))
                        .map {
                            PhotoFile(it, Original)
                        })
    }

    override fun getRemotePhoto(spec: LoadRemotePhotoSpec): Observable<GetFileStatus> {
        Timber.e("getRemotePhoto: $spec")
        // The empty target file is created when this method is called, before anything subscribes
        // to the download.
        return remoteStorage.downloadFile(DownloadFileSpec(localStorage.createEmptyFile(spec.fileName), spec.driveId))
                .compose(downloadStatusMapper)
    }

    override fun getLocalOriginalPhoto(photo: Photo): Maybe<File> {
        return localStorage.getUsableFile(FileSpec(photo.title!!))
    }

    override fun getLocalThumbnail(photo: Photo): Maybe<File> {
        return localStorage.getUsableFile(FileSpec(photo.thumbnailTitle()))
    }

    override fun getRemoteThumbnail(photo: Photo): Maybe<File> {
        // Only the first Success is kept, and progress events are dropped. If the download
        // completes without a Success, the Maybe is empty.
        return if (photo.thumbnailDriveId != null) {
            remoteStorage.downloadFile(DownloadFileSpec(localStorage.createEmptyFile(photo.thumbnailTitle()), photo.thumbnailDriveId))
                    .ofType(DownloadFileStatus.Success::class.java)
                    .firstElement()
                    .map { it.outPut }
        } else Maybe.empty()
    }

    override fun getRemoteOriginal(photo: Photo): Maybe<File> {
        // isNullOrBlank already covers null, so a null, empty or blank drive id gives an empty
        // result without a download.
        return if (photo.driveId == null || photo.driveId.isNullOrBlank()) Maybe.empty()
        else remoteStorage.downloadFile(DownloadFileSpec(localStorage.createEmptyFile(photo.title), photo.driveId))
                .ofType(DownloadFileStatus.Success::class.java)
                .firstElement()
                .map { it.outPut }
    }

    override fun getOriginalPhoto(spec: PhotoSpec): Observable<GetFileStatus> {
        // A usable local original gives a single Success at once. Otherwise the deferred block
        // runs, so createEmptyFile is only called when the local copy is missing.
        return localStorage.getUsableFile(FileSpec(spec.photo.title!!))
                .toObservable()
                .map { GetFileStatus.Success(it) as GetFileStatus }
                .switchIfEmpty(Observable.defer<GetFileStatus> { if (spec.photo.driveId != null) {
                    remoteStorage.downloadFile(DownloadFileSpec(localStorage.createEmptyFile(spec.photo.title!!), spec.photo.driveId))
                            .compose(downloadStatusMapper)
                } else Observable.just(GetFileStatus.Error(NoDriveIdException(spec.photo.id)) as GetFileStatus) })
    }

    /**
     * Converts each download event into exactly one GetFileStatus in the same order, with progress
     * percentage, output file and error carried across unchanged.
     */
    private val downloadStatusMapper: (Observable<DownloadFileStatus>) -> Observable<GetFileStatus> = { obs ->
        obs
                .map {
                    when (it) {
                        is DownloadFileStatus.Start -> GetFileStatus.StartDownload
                        is DownloadFileStatus.OnProgress -> GetFileStatus.DownloadProgress(it.percentage)
                        is DownloadFileStatus.WriteToFile -> GetFileStatus.WritingToFile
                        is DownloadFileStatus.Success -> GetFileStatus.Success(it.outPut)
                        is DownloadFileStatus.Error -> GetFileStatus.Error(it.error)
                    }
                }
    }
}
