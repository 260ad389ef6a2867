/*
 * Stores photos on Google Drive through a REST API by wrapping its suspend calls in Reaktive
 * streams. An upload first creates the Drive photo file and then sends the content to the returned
 * resumable URL. A download emits a zero-progress value and then one final status. A delete
 * removes the main file and then the thumbnail, skipping whichever id is null.
 */
package org.welvitra.diary.core.component.drive

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.onErrorReturn
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single

import component.backupAndRestore.DownloadFileSpec
import component.backupAndRestore.DriveFileInfo

import data.Percentage

import java.io.File

import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.StoreDeleteSpec

class PhotoRemoteStorageRESTImpl(
        val driveApi: GoogleDriveApi
) : PhotoRemoteStorage {

    override fun upload(file: File, fileName: String): Single<UploadResult> {
        // The steps must run in order, because the upload needs the resumableUrl that the create
        // call returns. A failure in either step reaches the caller as a Single error, not as an
        // UploadResult.
        return singleFromCoroutine { driveApi.createPhotoFile(fileName) }
                .flatMap { createFileResult ->
                    singleFromCoroutine { driveApi.upload(createFileResult.resumableUrl, file) }
                            .map<UploadResult> { UploadResult.Success(it) }
                }
    }

    override fun downloadFile(spec: DownloadFileSpec): Observable<DownloadFileStatus> {
        // A null download result becomes empty through notNull and then maps to NotFound. A thrown
        // error becomes Error.Other. The stream therefore emits OnProgress(0) and then exactly one
        // Done value, without ending in an error.
        return singleFromCoroutine { driveApi.download(spec.resourceId, spec.fileToWrite) }.notNull()
                .map<DownloadFileStatus.Done> { it -> DownloadFileStatus.Done.Success(it) }
                .onErrorReturn { DownloadFileStatus.Done.Error.Other(it) }
                .switchIfEmpty(maybeOf(DownloadFileStatus.Done.Error.NotFound(spec)))
                .asObservable()
                .startWithValue(DownloadFileStatus.OnProgress(Percentage.zero()))
    }

    override fun searchFile(fileName: String): Maybe<DriveFileInfo> {
        // The Maybe from the API is returned unchanged.
        return driveApi.getByFileName(fileName)
    }

    override fun delete(spec: StoreDeleteSpec): Completable {
        // A null id is replaced by an empty completable. The thumbnail delete starts only after
        // the main delete completes, so an error from the first delete skips the second.
        return (if (spec.driveId == null) completableOfEmpty() else completableFromCoroutine { driveApi.delete(spec.driveId) })
                .andThen(if (spec.thumbnailDriveId == null) completableOfEmpty() else completableFromCoroutine { driveApi.delete(spec.thumbnailDriveId) })
    }

}
