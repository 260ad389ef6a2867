/*
 * Contract for a file backend. It uploads files, streams a remote download as DownloadFileStatus
 * values, keeps local copies by file name, and deletes by StoreDeleteSpec.
 */
package org.welvitra.diary.core.data.repository

import java.io.File
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.UploadResult
import value.RemoteStorageId

interface FileStorage {
    val providerDisplayName: String
    suspend fun upload(file: File, asset: String): UploadResult
    fun getRemoteFile(toFileName: String, id: RemoteStorageId): Flow<DownloadFileStatus>
    suspend fun storeFileLocally(fromFile: File, fileName: String): File
    suspend fun getUsableLocalFile(fileName: String): File?
    fun getLocalFileUncheckedBlocking(fileName: String): File
    suspend fun deleteFile(spec: StoreDeleteSpec)
}
