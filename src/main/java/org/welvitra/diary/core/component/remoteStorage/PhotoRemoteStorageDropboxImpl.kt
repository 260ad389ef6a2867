/*
 * Connects a Dropbox API client to the PhotoRemoteStorage contract for photos. The string that
 * dropboxApi.upload returns is stored as RemoteStorageId.Dropbox, and delete and download cast the
 * id back to that type to get pathOrId. downloadFile returns a cold flow: nothing runs until it is
 * collected, then it emits zero progress and one final status. Cancellation is rethrown rather
 * than turned into a result.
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
import org.welvitra.diary.core.component.drive.DropboxApi
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import value.RemoteStorageId

class PhotoRemoteStorageDropboxImpl(val dropboxApi: DropboxApi) : PhotoRemoteStorage {

    override val providerDisplayName: String get() = DI.strings.provider_dropbox

    /**
     * Other failures from dropboxApi.upload are not caught, so only an oversized file becomes an
     * UploadResult.Error.
     */
    override suspend fun upload(file: File, asset: String): UploadResult = try {
        val pathOrId = dropboxApi.upload(asset, file)
        val resourceId = RemoteStorageId.Dropbox(pathOrId)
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
        // Passing a Box id here throws ClassCastException to the caller.
        dropboxApi.delete((id as RemoteStorageId.Dropbox).pathOrId)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = flow {
        // Sent before any network work, so a collector always sees a progress value before the
        // final status.
        emit(DownloadFileStatus.OnProgress(Percentage.zero()))
        val done = try {
            val pathOrId = (spec.resourceId as RemoteStorageId.Dropbox).pathOrId
            // If download returns null, the file counts as missing, and the spec is carried in
            // NotFound for the caller.
            dropboxApi.download(pathOrId, spec.fileToWrite)?.let {
                DownloadFileStatus.Done.Success(it)
            } ?: DownloadFileStatus.Done.Error.NotFound(spec)
        }  catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Only OAuthProviderException maps to Auth, which keeps just its message; every other
            // throwable is kept whole in Other.
            if (e is OAuthProviderException) {
                DownloadFileStatus.Done.Error.Auth(e.message)
            } else {
                DownloadFileStatus.Done.Error.Other(e)
            }
        }
        // This is the second and last emission, so the flow completes once it is collected.
        emit(done)
    }
}
