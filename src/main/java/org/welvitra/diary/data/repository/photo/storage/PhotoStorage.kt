/*
 * Contract for photo storage across local and remote copies. Storing reports StorePhotoStatus over
 * an Observable, fetches that may download report GetFileStatus events, and a sync check yields a
 * FileSyncStatus. Lookups of a photo's original or thumbnail, local or remote, return a Maybe that
 * can finish without a file.
 */
package org.welvitra.diary.data.repository.photo.storage

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import org.welvitra.diary.data.PhotoFile
import org.welvitra.diary.data.repository.photo.StorePhotoStatus
import org.welvitra.diary.models.Photo

interface PhotoStorage {
    fun storePhoto(spec: StorePhotoSpec): Observable<StorePhotoStatus>
    fun deletePhoto(spec: StoreDeleteSpec): Completable
    fun getRemotePhoto(spec: LoadRemotePhotoSpec): Observable<GetFileStatus>
    fun getLocalPhotoPreferThumbnail(spec: LoadPhotoSpec): Maybe<PhotoFile>
    fun checkFileSyncStatus(spec: FileSpec): Single<FileSyncStatus>
    fun checkLocalFileExist(spec: FileSpec): Maybe<File>
    fun reUpload(spec: PhotoSpec): Single<ReuploadResult>
    fun getOriginalPhoto(spec: PhotoSpec): Observable<GetFileStatus>
    fun getRemoteOriginal(photo: Photo): Maybe<File>
    fun getLocalThumbnail(photo: Photo): Maybe<File>
    fun getLocalOriginalPhoto(photo: Photo): Maybe<File>
    fun getRemoteThumbnail(photo: Photo): Maybe<File>
}
