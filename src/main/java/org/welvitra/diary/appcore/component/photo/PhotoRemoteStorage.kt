/*
 * Declares remote photo storage on a drive. It uploads a stream and yields a DriveId, searches for
 * files and downloads them as a stream of status values, resolves the app and photo folder ids,
 * and deletes files per a spec.
 */
package org.welvitra.diary.appcore.component.photo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.InputStream

import org.welvitra.diary.appcore.data.photo.DownloadFileSpec
import org.welvitra.diary.appcore.data.photo.DownloadFileStatus
import org.welvitra.diary.appcore.data.photo.DriveFileInfo
import org.welvitra.diary.appcore.data.photo.StoreDeleteSpec

interface PhotoRemoteStorage {

    /*uploadPhoto*/
    fun upload(inputStream: InputStream, fileName: String): Single<DriveId>
    fun checkIfInAppDataFolderAndMoveIfNot(photoId: String, fileName: String, driveId: String): Single<Boolean>

    /*downloadFile*/
    fun downloadFile(spec: DownloadFileSpec): Observable<DownloadFileStatus>
    fun searchFile(fileName: String): Maybe<DriveFileInfo>
    fun getAppFolderId(): Single<String>
    fun getPhotoFolderId(driveId: String): Single<String>

    /*delete*/
    fun delete(spec: StoreDeleteSpec): Completable

}
