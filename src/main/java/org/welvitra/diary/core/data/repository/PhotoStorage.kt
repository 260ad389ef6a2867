package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import java.io.File
import org.welvitra.diary.core.component.UploadResult

/**
 * Media files kept locally and in the user's remote storage. Maybe results complete empty when
 * there is no usable file.
 */
interface PhotoStorage {
    fun storeMediaFileLocally(fromFile: File, fileName: String): Single<File>

    fun deleteFile(spec: StoreDeleteSpec): Completable

    fun getUsableLocalFile(fileName: String): Maybe<File>

    fun upload(file: File): Single<UploadResult>

    fun getLocalFileUncheckedBlocking(fileName: String): File

    fun checkFileSyncStatus(fileName: String): Single<FileSyncStatus>

    fun getRemoteFile(spec: RemoteFileSpec): Observable<DownloadFileStatus>
}
