/*
 * Adapts a GoogleDriveApi to the PhotoRemoteStorage contract for photos. Upload creates a Drive
 * file for the asset and then sends the bytes to it. Delete and download take the Drive id back
 * out of the RemoteStorageId. Download is a cold Flow that emits zero progress and then one final
 * status, with failures other than cancellation turned into error values.
 */
package org.welvitra.diary.core.component.drive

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
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import value.RemoteStorageId

class PhotoRemoteStorageDriveImpl(val driveApi: GoogleDriveApi): PhotoRemoteStorage {

    override val providerDisplayName: String get() = DI.strings.provider_google_drive

    override suspend fun upload(file: File, asset: String): UploadResult {
        return try {
            val result = driveApi.createPhotoFile(asset)
            // Two-step upload: the bytes go to the resumable URL returned when the file was
            // created.
            val id = driveApi.upload(result.resumableUrl, file)
            UploadResult.Success(RemoteStorageId.GoogleDrive(id.driveId))
        } catch (e: FileTooLargeException) {
            UploadResult.Error.FileTooLarge(e.filePath, e.fileSizeBytes, e.maxSizeBytes, asset)
        }
    }

    override suspend fun delete(id: RemoteStorageId) {
        // A non-GoogleDrive id makes this cast throw instead of being ignored.
        driveApi.delete((id as RemoteStorageId.GoogleDrive).driveId)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = flow<DownloadFileStatus> {
        // No progress between zero and the final status is emitted here.
        emit(DownloadFileStatus.OnProgress(Percentage.zero()))
        val result: DownloadFileStatus.Done = try {
            val fileId = (spec.resourceId as RemoteStorageId.GoogleDrive).driveId
            val file = driveApi.download(fileId, spec.fileToWrite)
            // A null result from the API is reported as NotFound.
            if (file != null) DownloadFileStatus.Done.Success(file)
            else DownloadFileStatus.Done.Error.NotFound(spec)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector is not reported as an Other error by the
            // catch below.
            throw e
        } catch (e: Throwable) {
            if (e is OAuthProviderException) {
                DownloadFileStatus.Done.Error.Auth(e.message)
            } else {
                DownloadFileStatus.Done.Error.Other(e)
            }
        }
        emit(result)
    }
}
