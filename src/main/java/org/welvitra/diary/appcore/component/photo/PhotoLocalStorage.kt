/*
 * Declares local photo file operations. It adds a photo from a stream, resolves files by name,
 * checks whether they exist and deletes them per a spec. Most results are deferred Rx types.
 */
package org.welvitra.diary.appcore.component.photo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File
import java.io.InputStream

import org.welvitra.diary.appcore.data.photo.StoreDeleteSpec

interface PhotoLocalStorage {


    /*add photo*/
    fun addPhoto(inputStream: InputStream, fileName: String): Single<File>
    fun createEmptyFile(fileName: String): File
    fun getUsableFile(fileName: String): Maybe<File>

    /*delete Photo*/
    fun deletePhoto(spec: StoreDeleteSpec): Completable

    fun checkIfFileExist(fileName: String): Maybe<File>
}
