/*
 * Adapts a WebDAV API to the photo remote storage contract. An upload returns the file's URL
 * wrapped as a WebDAV storage id, and delete and download unwrap that URL again, so every id
 * passed in must be a WebDAV id. A download is a cold flow that emits zero progress and then
 * exactly one final status.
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
import org.welvitra.diary.core.component.drive.WebDavApi
import org.welvitra.diary.core.data.repository.DownloadFileStatus

import value.RemoteStorageId

class PhotoRemoteStorageWebDavImpl(val webDavApi: WebDavApi) : PhotoRemoteStorage {
    override val providerDisplayName: String
        get() = DI.strings.provider_webdav

    /**
     * A file that is too large becomes a FileTooLarge result that keeps the asset name. Any other
     * exception from the API reaches the caller.
     */
    override suspend fun upload(file: File, asset: String): UploadResult {
        return try {
            val url = webDavApi.upload(asset, file)
            UploadResult.Success(RemoteStorageId.WebDAV(url))
        } catch (e: FileTooLargeException) {
            UploadResult.Error.FileTooLarge(e.filePath, e.fileSizeBytes, e.maxSizeBytes, asset)
        }
    }

    override suspend fun delete(id: RemoteStorageId) {
        webDavApi.delete((id as RemoteStorageId.WebDAV).url)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = flow {
        emit(DownloadFileStatus.OnProgress(Percentage.zero()))
        emit(
            try {
                // A null result from the API means the resource is missing and is reported as
                // NotFound. Auth failures and all other errors also end the flow as Done statuses
                // rather than throwing.
                val file = webDavApi.download((spec.resourceId as RemoteStorageId.WebDAV).url, spec.fileToWrite)
                if (file != null) {
                    DownloadFileStatus.Done.Success(file)
                } else {
                    DownloadFileStatus.Done.Error.NotFound(spec)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: OAuthProviderException) {
                DownloadFileStatus.Done.Error.Auth(e.message)
            } catch (e: Throwable) {
                DownloadFileStatus.Done.Error.Other(e)
            }
        )
    }
}
