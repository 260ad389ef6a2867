/*
 * Contract for the remote photo store: search by file, upload, delete, and download that streams
 * DownloadFileStatus events over an Observable.
 */
package org.welvitra.diary.data.repository.photo.storage

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface PhotoRemoteStorage {
    fun searchFile(spec: FileSpec): Maybe<DriveFileInfo>
    fun upload(spec: UploadPhotoSpec): Completable
    fun downloadFile(spec: DownloadFileSpec): Observable<DownloadFileStatus>
    fun delete (spec: StoreDeleteSpec): Completable
}
