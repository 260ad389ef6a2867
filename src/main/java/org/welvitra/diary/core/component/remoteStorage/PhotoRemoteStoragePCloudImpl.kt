/*
 * Connects the pCloud client to PhotoRemoteStorage, mirroring the OneDrive adapter. Upload wraps
 * the returned id in RemoteStorageId.PCloud, and delete and downloadFile cast their id back to
 * reach fileId. downloadFile emits zero progress, then exactly one Done status.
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
import org.welvitra.diary.core.component.drive.PCloudApi
import org.welvitra.diary.core.data.repository.DownloadFileStatus

import value.RemoteStorageId

class PhotoRemoteStoragePCloudImpl(
    val pCloudApi: PCloudApi
) : PhotoRemoteStorage {
    override val providerDisplayName: String get() = DI.strings.provider_pcloud

    override suspend fun upload(file: File, asset: String): UploadResult {
        return try {
            val result = pCloudApi.upload(asset, file)
            val remoteStorageId: RemoteStorageId = RemoteStorageId.PCloud(result)
            UploadResult.Success(remoteStorageId)
        } catch (e: FileTooLargeException) {
            UploadResult.Error.FileTooLarge(e.filePath, e.fileSizeBytes, e.maxSizeBytes, asset)
        }
    }

    override suspend fun delete(id: RemoteStorageId) {
        // Any id that is not the PCloud variant makes this cast throw to the caller.
        val pCloudId = id as RemoteStorageId.PCloud
        pCloudApi.delete(pCloudId.fileId)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = flow {
        emit(DownloadFileStatus.OnProgress(Percentage.zero()))
        val done: DownloadFileStatus.Done = try {
            // Because this cast sits inside the try, a mismatched id becomes Done.Error.Other.
            val pCloudId = spec.resourceId as RemoteStorageId.PCloud
            val file = pCloudApi.download(pCloudId.fileId, spec.fileToWrite)
            // The client returns null when the file is missing, which becomes NotFound.
            if (file != null) {
                DownloadFileStatus.Done.Success(file)
            } else {
                DownloadFileStatus.Done.Error.NotFound(spec)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // OAuth failures map to Auth with only the message; every other Throwable is kept
            // whole in Other.
            if (e is OAuthProviderException) {
                DownloadFileStatus.Done.Error.Auth(e.message)
            } else {
                DownloadFileStatus.Done.Error.Other(e)
            }
        }
        emit(done)
    }
}
