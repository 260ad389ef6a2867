/*
 * Implements photo storage by combining a local media store with a remote store and wrapping their
 * calls in coroutine-backed Reaktive streams. A wrapped call runs only when its returned stream is
 * subscribed. Remote deletion is skipped when the anonymous preference is set. Sync status is
 * judged by looking up the remote file and comparing its size with the local file's length.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import component.backupAndRestore.DownloadFileSpec
import component.backupAndRestore.DriveFileInfo
import component.platform.FileHelper
import java.io.File
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.FileSyncStatus
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.RemoteFileSpec
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.getName_
import value.RemoteStorageId

class PhotoStorageImpl(
    val localStorage: PhotoLocalStorage,
    val remoteStorage: PhotoRemoteStorage,
    val fileHelper: FileHelper,
    val preferences: Preferences
) : PhotoStorage {
    override fun storeMediaFileLocally(fromFile: File, fileName: String): Single<File> {
        return singleFromCoroutine { localStorage.addMediaFile(fromFile, fileName) }
    }

    /**
     * Remote deletion runs only after local deletion completes, so a failed local delete skips it.
     * The anonymous check happens when deleteFile is called, not at subscription, because the when
     * expression is evaluated eagerly as the andThen argument.
     */
    override fun deleteFile(spec: StoreDeleteSpec): Completable {
        return completableFromCoroutine { localStorage.deleteMediaFile(spec) }
            .andThen(
                when {
                    preferences.anonymous -> {
                        completableOfEmpty()
                    }
                    else -> {
                        // A spec without a remote id has no remote copy to remove.
                        completableFromCoroutine { spec.remoteStorageId?.let { remoteStorage.delete(it) } }
                    }
                }
            )
    }

    override fun getUsableLocalFile(fileName: String): Maybe<File> {
        // notNull turns a null result into an empty Maybe, meaning no usable local file.
        return singleFromCoroutine { localStorage.getUsableFile(fileName) }.notNull()
    }

    override fun upload(file: File): Single<UploadResult> {
        return singleFromCoroutine { remoteStorage.upload(file, file.getName_()) }
    }

    /**
     * Unlike the other methods, this returns directly on the caller's thread rather than through a
     * stream.
     */
    override fun getLocalFileUncheckedBlocking(fileName: String): File {
        return localStorage.getMediaFileUnchecked(fileName)
    }

    /**
     * Yields NoRemoteFile when the search finds nothing. It yields Uploaded when a remote file
     * exists but no local file or length is available to compare against. After both fallbacks the
     * Maybe is never empty, so asSingleOrError can only fail on an upstream error.
     */
    override fun checkFileSyncStatus(fileName: String): Single<FileSyncStatus> {
        return remoteStorage.searchFile(fileName)
            .flatMap { info: DriveFileInfo ->
                singleFromCoroutine { localStorage.getUsableFile(fileName) }.notNull()
                    .flatMap {
                        // A null length also empties the chain, which leads to the Uploaded
                        // fallback below.
                        singleFromCoroutine { fileHelper.length(it) }.notNull()
                    }
                    .map { length ->
                        loge { "checkFileSyncStatus, remote file size = ${info.fileSize}" }
                        // A remote copy much smaller than the local file is treated as broken
                        if (info.fileSize > length * 0.8) {
                            // Example: for a 1000-byte local file, a remote size of 800 gives 800
                            // > 800.0, which is false, so the copy counts as broken; 801 counts as
                            // uploaded.
                            FileSyncStatus.Uploaded(info.driveId)
                        } else {
                            FileSyncStatus.RemoteFileBroken()
                        }
                    }
                    .switchIfEmpty(
                        maybeOf(
                            FileSyncStatus.Uploaded(info.driveId)
                        )
                    )
            }
            .switchIfEmpty(
                maybeOf(
                    FileSyncStatus.NoRemoteFile()
                )
            )
            .asSingleOrError()
    }

    /**
     * The local target file is resolved as soon as getRemoteFile is called, before anything
     * subscribes. Download progress then arrives as a stream of DownloadFileStatus values.
     */
    override fun getRemoteFile(spec: RemoteFileSpec): Observable<DownloadFileStatus> {
        // driveId is a Google Drive file id, where this generation kept its photos.
        return remoteStorage.downloadFile(
            DownloadFileSpec(
                localStorage.getMediaFileUnchecked(spec.fileName),
                RemoteStorageId.GoogleDrive(spec.driveId)
            )
        ).asObservable()
    }
}
