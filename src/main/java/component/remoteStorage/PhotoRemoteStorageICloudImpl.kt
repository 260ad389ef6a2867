/*
 * Stores photos in iCloud behind the PhotoRemoteStorage interface, turning ICloudApi results into
 * the app's upload, delete and download results. Uploading takes two calls in order: a record is
 * created for the asset with the file's length, then the file goes to the upload URL that record
 * returns. The asset string becomes the stored record id, which delete and download later read
 * back by casting the id to RemoteStorageId.ICloud. Downloads run as a cold flow that reports zero
 * progress and then one final status.
 */
package component.remoteStorage

import component.backupAndRestore.DownloadFileSpec
import component.iCloud.ICloudApi
import component.iCloud.ICloudRecordCreationResult
import component.iCloud.ICloudRecordDownloadResult
import component.platform.FileHelper

import data.Percentage

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus

import value.RemoteStorageId

class PhotoRemoteStorageICloudImpl(
    val api: ICloudApi,
    val fileHelper: FileHelper
) : PhotoRemoteStorage {
    override val providerDisplayName: String
        get() = DI.strings.provider_icloud

    override suspend fun upload(file: File, asset: String): UploadResult {
        // If creating the record fails, the upload ends here and no bytes are sent.
        return when (val recordCreationResult = api.createRecordForAsset(asset, fileHelper.length(file))) {
            is ICloudRecordCreationResult.Error -> {
                UploadResult.Error.Other(recordCreationResult.error)
            }
            is ICloudRecordCreationResult.Success -> {
                when (val result = api.uploadFile(file, recordCreationResult.uploadUrl)) {
                    is NetworkingResult.Success -> {
                        // The remote id reuses the asset name rather than anything returned by the
                        // API.
                        UploadResult.Success(
                            RemoteStorageId.ICloud(
                            recordId = asset
                        )
                        )
                    }
                    is NetworkingResult.Error -> {
                        UploadResult.Error.Other(result.error)
                    }
                    is NetworkingResult.HttpError -> {
                        // An HTTP error is reported as a connection error carrying the response
                        // data.
                        UploadResult.Error.Connection(result.data)
                    }
                }
            }
        }
    }

    override suspend fun delete(id: RemoteStorageId) {
        // Precondition: the id must be an iCloud id, or the cast throws.
        api.deleteRecord((id as RemoteStorageId.ICloud).recordId)
    }

    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> {
        return flow {
            // This zero value is the only progress emitted before the final status.
            emit(DownloadFileStatus.OnProgress(Percentage.zero()))

            // The final status is emitted outside the try so that failures while emitting are not reported as download errors
            val done: DownloadFileStatus.Done = try {
                when (val result = api.downloadFileForRecord((spec.resourceId as RemoteStorageId.ICloud).recordId, spec.fileToWrite)) {
                    is ICloudRecordDownloadResult.Success -> DownloadFileStatus.Done.Success(result.file)
                    is ICloudRecordDownloadResult.Error -> DownloadFileStatus.Done.Error.Other(result.error)
                    is ICloudRecordDownloadResult.NotFound -> DownloadFileStatus.Done.Error.NotFound(spec)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of emitting an error
                // status.
                throw e
            } catch (e: Throwable) {
                // OAuth failures become an Auth status with the exception message, and every other
                // throwable, including a failed cast of the resource id, becomes Other.
                if (e is OAuthProviderException) {
                    DownloadFileStatus.Done.Error.Auth(e.message)
                } else {
                    DownloadFileStatus.Done.Error.Other(e)
                }
            }
            emit(done)
        }
    }
}
