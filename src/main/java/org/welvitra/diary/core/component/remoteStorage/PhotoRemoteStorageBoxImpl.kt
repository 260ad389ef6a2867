/*
 * Connects a Box API client to the PhotoRemoteStorage contract used for photos. An upload returns
 * the Box file id wrapped as RemoteStorageId.Box, and delete and download expect that same id kind
 * back. A download is a cold flow that emits zero progress, then exactly one final status. A
 * CancellationException is rethrown in upload and download so that it is not reported as a failed
 * result.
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
import org.welvitra.diary.core.component.drive.BoxApi
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import value.RemoteStorageId

class PhotoRemoteStorageBoxImpl(val boxApi: BoxApi) : PhotoRemoteStorage {

    override val providerDisplayName: String get() = DI.strings.provider_box

    /**
     * Only FileTooLargeException becomes an error result here; any other exception from
     * boxApi.upload reaches the caller.
     */
    override suspend fun upload(file: File, asset: String): UploadResult = try {
        val fileId = boxApi.upload(asset, file)
        val resourceId = RemoteStorageId.Box(fileId)
        UploadResult.Success(resourceId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: FileTooLargeException) {
        UploadResult.Error.FileTooLarge(
            e.filePath,
            e.fileSizeBytes,
            e.maxSizeBytes,
            asset
        )
    }


    override suspend fun delete(id: RemoteStorageId) {
        // An id from another provider fails this cast with a ClassCastException, because nothing
        // catches it in this method.
        boxApi.delete((id as RemoteStorageId.Box).fileId)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = flow {
        emit(DownloadFileStatus.OnProgress(Percentage.zero()))
        val done = try {
            val fileId = (spec.resourceId as RemoteStorageId.Box).fileId
            // A null result from boxApi.download becomes NotFound, and a non-null result is the
            // Success payload.
            boxApi.download(fileId, spec.fileToWrite)?.let {
                DownloadFileStatus.Done.Success(it)
            } ?: DownloadFileStatus.Done.Error.NotFound(spec)
        }  catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A ClassCastException from a mismatched resourceId also lands in this catch and
            // becomes Error.Other.
            if (e is OAuthProviderException) {
                DownloadFileStatus.Done.Error.Auth(e.message)
            } else {
                DownloadFileStatus.Done.Error.Other(e)
            }
        }
        emit(done)
    }
}
