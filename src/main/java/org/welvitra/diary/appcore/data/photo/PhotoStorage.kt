/*
 * Declares photo storage operations on the device and a remote drive as RxJava types. Maybe is
 * used where a file may be absent, Single where one value is required, Completable for deletions,
 * and Observable for remote fetches that report progress.
 */
package org.welvitra.diary.appcore.data.photo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

import org.welvitra.diary.appcore.component.photo.DriveId
import org.welvitra.diary.appcore.data.PhotoFile
import org.welvitra.diary.appcore.entity.Photo

interface PhotoStorage {
    fun makeAndStoreThumbnailLocally(original: File, photoTitle: String): Single<File>

    fun getLocalThumbnail(photo: Photo): Maybe<File>

    fun getLocalOriginalPhoto(photo: Photo): Maybe<File>

    @Throws(FileNotFoundException::class)
    fun upload(file: File): Single<DriveId>


    fun checkFileSyncStatus(fileName: String): Single<FileSyncStatus>

    fun getUsableLocalFile(fileName: String): Maybe<File>

    /**
     * Streams GetFileStatus values, so callers can show the start of the download, its progress
     * and the file writing before the file or the error arrives.
     */
    fun getRemotePhoto(spec: LoadRemotePhotoSpec): Observable<GetFileStatus>

    fun getLocalPhotoPreferThumbnail(spec: LoadPhotoSpec): Maybe<PhotoFile>

    fun deletePhoto(spec: StoreDeleteSpec): Completable

    fun deleteRemotePhoto(spec: StoreDeleteSpec): Completable

    fun checkLocalFileExist(fileName: String): Maybe<File>

    fun storePhotoLocally(inputStream: InputStream, fileName: String): Single<File>

    fun getPhotoFolderId(driveId: String): Single<String>

    fun getAppFolderId(): Single<String>


    fun checkIfInAppDataFolderAndMoveIfNot(photoId: String, fileName: String, driveId: String): Single<Boolean>

    fun getRemoteOriginal(photo: Photo): Maybe<File>

    fun getRemoteThumbnail(photo: Photo): Maybe<File>
}
