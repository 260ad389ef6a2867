/*
 * Uploads an asset's local file to remote storage and records the returned remote storage id on
 * the stored asset. run finds the file by asset title and passes it to uploadWithRetry, which
 * uploads it and, on success, saves the id through updateAssetSyncStateAsSynced.
 */
package operation.media

import common.name_
import component.factory.update
import entity.Asset
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import value.RemoteStorageId
import java.io.File
import java.util.concurrent.CancellationException

class UploadAssetFromLocalStorage(
    val asset: Asset,
    val repositories: Repositories
) : Operation {
    suspend fun run(): UploadResult {
        val file = repositories.fileStorage.getUsableLocalFile(asset.title)
        loge { "UploadAssetFromLocalStorage run: for file: ${file?.name_}" }
        // A null file means no usable local copy, so no upload is attempted and the error carries
        // the asset's original device.
        return (if (file != null) uploadWithRetry(file)
               else UploadResult.Error.FileNotFound(asset.assetMetadata.originalDevice)).also {
                   loge { "UploadAssetFromLocalStorage run: done with result: $it for asset: ${asset.id}" }
               }
    }

    // Makes up to two attempts; cancellation is rethrown at once, other failures are retried.
    private suspend fun uploadWithRetry(file: File): UploadResult {
        var lastError: Throwable? = null
        repeat(2) {
            try {
                val assetId = asset.id
                val uploadResult = repositories.fileStorage.upload(file, assetId)
                // An Error result is returned at once with no second attempt; only thrown
                // exceptions lead to a retry.
                when (uploadResult) {
                    is UploadResult.Error -> {
                        loge { "UploadPhotoFromLocalStorage run: upload error: $uploadResult" }
                    }
                    is UploadResult.Success -> {
                        // The asset is read again by id before saving; if none is found, nothing
                        // is saved but Success is still returned.
                        repositories.assets.getItem(assetId)?.let { asset -> updateAssetSyncStateAsSynced(asset, uploadResult.remoteStorageId) }
                    }
                }
                return uploadResult
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                lastError = t
            }
        }
        // Reached only after both attempts threw, so the last exception goes to the caller.
        throw lastError ?: IllegalStateException("uploadWithRetry: no error recorded after 2 attempts")
    }

    private suspend fun updateAssetSyncStateAsSynced(asset: Asset, remoteStorageId: RemoteStorageId) {
        repositories.assets.save(asset.update(repositories) {
            this.remoteStorageId = remoteStorageId
        })
    }
}
