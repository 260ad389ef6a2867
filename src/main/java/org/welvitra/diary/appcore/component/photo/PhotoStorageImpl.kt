/*
 * Combines a local photo store, a remote store, a compressor and a connectivity check behind the
 * PhotoStorage interface. Local lookups return Maybe and come back empty when the local store has
 * no usable file. Remote downloads first create an empty local file as the target, then report
 * either status events or just the finished file. Remote deletes are skipped when connectivity
 * reports an anonymous user, and the sync check compares remote and local file sizes.
 */
package org.welvitra.diary.appcore.component.photo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.data.Original
import org.welvitra.diary.appcore.data.PhotoFile
import org.welvitra.diary.appcore.data.Thumbnail
import org.welvitra.diary.appcore.data.photo.DownloadFileSpec
import org.welvitra.diary.appcore.data.photo.DownloadFileStatus
import org.welvitra.diary.appcore.data.photo.FileSyncStatus
import org.welvitra.diary.appcore.data.photo.GetFileStatus
import org.welvitra.diary.appcore.data.photo.LoadPhotoSpec
import org.welvitra.diary.appcore.data.photo.LoadRemotePhotoSpec
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.photo.StoreDeleteSpec
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.thumbnailTitle
import org.welvitra.diary.appcore.extensionFunction.toThumbnailTitleFromOriginalTitle
import java.io.File
import java.io.InputStream

class PhotoStorageImpl(val localStorage: PhotoLocalStorage,
                       val remoteStorage: PhotoRemoteStorage,
                       val compressor: PhotoCompressor,
                       val connectivity: Connectivity): PhotoStorage {

    /**
     * Maps each download status to the matching GetFileStatus one to one, keeping the percentage,
     * output file and error; getRemotePhoto applies it through compose.
     */
    private val downloadStatusToGetFileStatus: (Observable<DownloadFileStatus>) -> Observable<GetFileStatus> = { obs ->
        obs.map {
            // The when is used as a value with no else branch, so it compiles only while every
            // DownloadFileStatus subtype has a branch; a new subtype needs one here.
            when (it) {
                is DownloadFileStatus.Start -> GetFileStatus.StartDownload
                is DownloadFileStatus.OnProgress -> GetFileStatus.DownloadProgress(it.percentage)
                is DownloadFileStatus.WriteToFile -> GetFileStatus.WritingToFile
                is DownloadFileStatus.Success -> GetFileStatus.Success(it.outPut)
                is DownloadFileStatus.Error -> GetFileStatus.Error(it.error)
            }
        }
    }

    override fun storePhotoLocally(inputStream: InputStream, fileName: String): Single<File> {
        return localStorage.addPhoto(inputStream, fileName)
    }

    override fun makeAndStoreThumbnailLocally(original: File, photoTitle: String): Single<File> {
        // The empty thumbnail file is created before compression starts, and its name comes from
        // the original's title; the compressor writes into it.
        val file = localStorage.createEmptyFile(photoTitle.toThumbnailTitleFromOriginalTitle())
        return compressor.compress(original, file)
    }

    override fun deletePhoto(spec: StoreDeleteSpec): Completable {
        // andThen starts the remote delete only after the local delete completes, so a local
        // failure means no remote delete is attempted.
        return localStorage.deletePhoto(spec)
                .andThen(if (connectivity.isAnonymous()) Completable.complete() else remoteStorage.delete(spec))
    }

    override fun deleteRemotePhoto(spec: StoreDeleteSpec): Completable {
        return if (connectivity.isAnonymous()) Completable.complete() else remoteStorage.delete(spec)
    }

    override fun getUsableLocalFile(fileName: String): Maybe<File> {
        return localStorage.getUsableFile(fileName)
    }

    override fun upload(file: File): Single<DriveId> {
        // The stream is opened anew on each subscription and closed once the upload succeeds,
        // fails or is disposed.
        return Single.using<DriveId, InputStream>({ file.inputStream() },
                { remoteStorage.upload(it, file.name) },
                { it.close() })
    }

    override fun checkLocalFileExist(fileName: String): Maybe<File> {
        return localStorage.checkIfFileExist(fileName)
    }

    /**
     * Gives one of three results: NoRemoteFile when the remote search is empty, Uploaded when
     * there is no usable local copy to compare, and otherwise Uploaded or RemoteFileBroken
     * depending on size.
     */
    override fun checkFileSyncStatus(fileName: String): Single<FileSyncStatus> {
        // For a 1000-byte local file, a remote size of 800 fails the strict greater-than test
        // against 800.0 and is reported as broken, while 801 counts as Uploaded; the final
        // switchIfEmpty makes the Maybe non-empty, so toSingle does not fail for a missing remote
        // file.
        return remoteStorage.searchFile(fileName)
                .flatMap { info ->
                    localStorage.getUsableFile(fileName).map { file ->
                        loge { "checkFileSyncStatus, remote file size = ${info.fileSize}, local file size = ${file.length()}" }
                        // A remote file at or below 80% of the local size is treated as broken
                        if (info.fileSize > file.length() * .8) FileSyncStatus.Uploaded(info.driveId) else FileSyncStatus.RemoteFileBroken()
                    }.switchIfEmpty(Maybe.just(FileSyncStatus.Uploaded(info.driveId)))
                }
                .switchIfEmpty(MaybeSource<FileSyncStatus> { it.onSubscribe(Disposables.empty()); it.onSuccess(FileSyncStatus.NoRemoteFile()) })
                .toSingle()
    }

    override fun getLocalPhotoPreferThumbnail(spec: LoadPhotoSpec): Maybe<PhotoFile> {
        // Looks for the original only when no usable thumbnail exists, and tags the result so
        // callers know which kind they got.
        return localStorage.getUsableFile(spec.thumbnailTitle)
                .map { PhotoFile(it, Thumbnail) }
                .switchIfEmpty(localStorage.getUsableFile(spec.title)
                        .map { PhotoFile(it, Original) })
    }

    override fun getRemotePhoto(spec: LoadRemotePhotoSpec): Observable<GetFileStatus> {
        loge { "getRemotePhoto: ${spec.fileName} time: ${currentTime()}" }
        // The target file is created when this method is called, before anything subscribes to the
        // download.
        return remoteStorage.downloadFile(DownloadFileSpec(localStorage.createEmptyFile(spec.fileName),
                spec.driveId))
                .compose(downloadStatusToGetFileStatus)
    }

    override fun getLocalOriginalPhoto(photo: Photo): Maybe<File> {
        return localStorage.getUsableFile(photo.title)
    }

    override fun getLocalThumbnail(photo: Photo): Maybe<File> {
        return localStorage.getUsableFile(photo.thumbnailTitle())
    }

    override fun getRemoteThumbnail(photo: Photo): Maybe<File> {
        val thumbnailDriveId = photo.thumbnailDriveId
        return if (thumbnailDriveId != null) {
            val file = localStorage.createEmptyFile(photo.thumbnailTitle())
            // Keeps only the first Success event, so an Error status or a stream that ends without
            // success gives an empty Maybe rather than an error.
            remoteStorage.downloadFile(DownloadFileSpec(file, thumbnailDriveId))
                    .ofType(DownloadFileStatus.Success::class.java)
                    .firstElement()
                    .map { it.outPut }
        } else Maybe.empty()
    }

    override fun getRemoteOriginal(photo: Photo): Maybe<File> {
        val driveId = photo.driveId
        // A null or blank id returns empty without creating a local file.
        return if (driveId.isNullOrBlank()) Maybe.empty() else {
            val file = localStorage.createEmptyFile(photo.title)
            remoteStorage.downloadFile(DownloadFileSpec(file, driveId))
                    .ofType(DownloadFileStatus.Success::class.java)
                    .firstElement()
                    .map { it.outPut }
        }
    }

    /**
     * This and the two folder-id methods below pass the call straight to the remote store.
     */
    override fun checkIfInAppDataFolderAndMoveIfNot(photoId: String, fileName: String, driveId: String): Single<Boolean> {
        return remoteStorage.checkIfInAppDataFolderAndMoveIfNot(photoId, fileName, driveId)
    }

    override fun getPhotoFolderId(driveId: String): Single<String> {
        return remoteStorage.getPhotoFolderId(driveId)
    }

    override fun getAppFolderId(): Single<String> {
        return remoteStorage.getAppFolderId()
    }
}
