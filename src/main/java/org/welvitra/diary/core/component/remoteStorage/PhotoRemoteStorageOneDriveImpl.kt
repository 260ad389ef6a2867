/*
 * Connects the OneDrive client to PhotoRemoteStorage. Upload wraps the id the client returns in
 * RemoteStorageId.OneDrive, and delete and downloadFile cast their id back to that variant to
 * reach the item id. downloadFile returns a cold flow that emits zero progress, then a single Done
 * status.
 */
package org.welvitra.diary.core.component.remoteStorage

import component.backupAndRestore.DownloadFileSpec
import component.platform.FileTooLargeException

import data.Percentage

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.component.drive.OneDriveApi
import org.welvitra.diary.core.data.repository.DownloadFileStatus

import value.RemoteStorageId

class PhotoRemoteStorageOneDriveImpl(
    val oneDriveApi: OneDriveApi
) : PhotoRemoteStorage {
    override val providerDisplayName: String get() = DI.strings.provider_onedrive

    override suspend fun upload(file: File, asset: String): UploadResult {
        return try {
            val result = oneDriveApi.upload(asset, file)
            val remoteStorageId: RemoteStorageId = RemoteStorageId.OneDrive(result)
            UploadResult.Success(remoteStorageId)
        } catch (e: FileTooLargeException) {
            UploadResult.Error.FileTooLarge(e.filePath, e.fileSizeBytes, e.maxSizeBytes, asset)
        }
    }

    override suspend fun delete(id: RemoteStorageId) {
        // An id from another provider throws ClassCastException here, and it is not caught.
        val oneDriveFileId = id as RemoteStorageId.OneDrive
        oneDriveApi.delete(oneDriveFileId.itemId)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = flow {
        emit(DownloadFileStatus.OnProgress(Percentage.zero()))
        val done: DownloadFileStatus.Done = try {
            // This cast is inside the try, so a wrong id variant ends as Done.Error.Other instead
            // of being thrown.
            val oneDriveId = spec.resourceId as RemoteStorageId.OneDrive
            val file = oneDriveApi.download(oneDriveId.itemId, spec.fileToWrite)
            // A null from the client is reported as NotFound.
            if (file != null) {
                DownloadFileStatus.Done.Success(file)
            } else {
                DownloadFileStatus.Done.Error.NotFound(spec)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is OAuthProviderException) {
                DownloadFileStatus.Done.Error.Auth(e.message)
            } else {
                DownloadFileStatus.Done.Error.Other(e)
            }
        }
        emit(done)
    }
}
