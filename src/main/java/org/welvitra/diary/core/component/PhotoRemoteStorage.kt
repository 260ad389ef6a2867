/*
 * Uploads, deletes and downloads photos at a remote storage provider. Downloads emit a flow of
 * statuses, and deletion uses the provider's storage id.
 */
package org.welvitra.diary.core.component

import component.backupAndRestore.DownloadFileSpec

import java.io.File

import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.core.data.repository.DownloadFileStatus

import value.RemoteStorageId

interface PhotoRemoteStorage {
    suspend fun upload(file: File, asset: String): UploadResult
    suspend fun delete(id: RemoteStorageId)
    fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus>
    val providerDisplayName: String
}
