/*
 * Adapts the Drive API's suspend calls into Reaktive streams for storing photos remotely. Upload,
 * delete and search each hand off to the API in one or two steps. Download wraps a single result
 * into a short status stream that always begins with a zero-progress event and ends with one Done
 * status.
 */
package org.welvitra.diary.core.component.drive

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.onErrorReturn
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import component.backupAndRestore.DownloadFileSpec
import component.backupAndRestore.DriveFileInfo

import data.Percentage

import java.io.File

import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.RemoteStorageAuthException
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.StoreDeleteSpec

class PhotoRemoteStorageRESTNetworkingImpl(val driveApi: GoogleDriveApi): PhotoRemoteStorage {
    override fun upload(file: File, fileName: String): Single<UploadResult> {
        // The upload needs the resumable URL returned by creating the file first, so the two calls
        // run in that order.
        return singleFromCoroutine { driveApi.createPhotoFile(fileName) }.flatMap {
            singleFromCoroutine { driveApi.upload(it.resumableUrl, file) }.map { driveId ->
                UploadResult.Success(driveId.driveId)
            }
        }
    }

    override fun delete(spec: StoreDeleteSpec): Completable {
        // A null drive id completes at once without calling the API.
        return if (spec.driveId == null) completableOfEmpty() else completableFromCoroutine { driveApi.delete(spec.driveId) }
    }

    override fun searchFile(fileName: String): Maybe<DriveFileInfo> {
        // Delegates straight to the API; errors and an empty result pass through unchanged.
        return driveApi.getByFileName(fileName)
    }

    override fun downloadFile(spec: DownloadFileSpec):  Observable<DownloadFileStatus> {
        // A null result becomes an empty Maybe and later maps to NotFound; errors are mapped to
        // Auth or Other before that step, so a failure never reaches switchIfEmpty.
        return singleFromCoroutine { driveApi.download(spec.resourceId, spec.fileToWrite) }.notNull()
            .map<DownloadFileStatus.Done> { DownloadFileStatus.Done.Success(it) }
            .onErrorReturn { error ->
                if (error is RemoteStorageAuthException) DownloadFileStatus.Done.Error.Auth(error.message)
                else DownloadFileStatus.Done.Error.Other(error)
            }
            .switchIfEmpty(maybeOf(DownloadFileStatus.Done.Error.NotFound(spec)))
            .asObservable()
            .startWithValue(DownloadFileStatus.OnProgress(Percentage.zero()))
    }
}
