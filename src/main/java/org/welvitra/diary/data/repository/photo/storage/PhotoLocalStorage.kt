/*
 * Contract for on-device photo files: storing, deleting, looking up an existing or non-empty file,
 * and getting a File for a name.
 */
package org.welvitra.diary.data.repository.photo.storage

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

interface PhotoLocalStorage {
    fun addPhoto(spec: StorePhotoSpec): Single<File>
    fun deletePhoto(spec: StoreDeleteSpec): Completable
    fun getUsableFile(spec: FileSpec): Maybe<File>
    fun checkIfFileExist(spec: FileSpec): Maybe<File>
    fun createEmptyFile(fileName: String): File
}
