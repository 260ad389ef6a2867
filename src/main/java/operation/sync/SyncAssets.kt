/*
 * Runs one asset sync pass. First it hands each asset queried as on-deleting to
 * DeleteAssetOrMarkAsOnDeleting while the connection is up or unknown. Then it queries the assets
 * that need syncing and keeps those from this device that are thumbnails or pass the media-upload
 * check. It uploads those one at a time from local storage. Size rejections are collected into a
 * SyncAssetsResult, and every other upload outcome is dropped.
 */
package operation.sync

import component.canUploadMedia
import component.isConnectedOrUnknown
import data.repository.QuerySpec
import entity.Asset
import entity.support.asset.AssetType
import kotlinx.coroutines.delay
import operation.media.DeleteAssetOrMarkAsOnDeleting
import operation.media.UploadAssetFromLocalStorage
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class SyncAssets(val repositories: Repositories) : Operation {
    /**
     * Returns only the oversized assets; successes and other errors leave no trace in the result.
     */
    suspend fun run(): SyncAssetsResult {
        // process onDeleting
        processOnDeleting()

        val assets: List<Asset> = repositories.assets.query(QuerySpec.assetsNeedToSync())

        val assetsToProcess = assets.filter { asset ->
            // Only upload assets created on this device
            if (asset.assetMetadata.originalDevice != repositories.deviceIdNN) {
                return@filter false
            }

            // Thumbnails are always processed; other assets only when media upload is allowed.
            val isThumbnail = asset.assetMetadata.type is AssetType.Thumbnail
            isThumbnail || DI.connectivityState.canUploadMedia(
                DI.preferences,
                repositories.isAnonymous
            )
        }

        val oversizedAssets = mutableListOf<OversizedAssetInfo>()

        assetsToProcess.forEach { asset ->
            delay(150L)
            loge { "SyncAssets run: upload asset start for: ${asset.id}" }
            // Only the FileTooLarge error is recorded; the upload's other results are ignored
            // here.
            when (val result = UploadAssetFromLocalStorage(asset, repositories).run()) {
                is UploadResult.Error.FileTooLarge -> {
                    oversizedAssets.add(
                        OversizedAssetInfo(
                            result.assetId,
                            result.filePath,
                            (result.fileSizeBytes / 1024 / 1024).toInt(),
                            (result.maxSizeBytes / 1024 / 1024).toInt()
                        )
                    )
                }
                else -> {
                    // Other results need no further handling here
                }
            }
        }

        if (oversizedAssets.isNotEmpty()) {
            loge { "SyncAssets run: ${oversizedAssets.size} assets too large to sync: ${oversizedAssets.map { it.assetId }}" }
        }

        return SyncAssetsResult(oversizedAssets = oversizedAssets)
    }

    private suspend fun processOnDeleting() {
        val assets: List<Asset> = repositories.assets.queryDeprecated(QueryBuilder.onDeletingPhotosOrAssets())
        assets.forEach { asset ->
            if (DI.connectivityState.isConnectedOrUnknown())
                DeleteAssetOrMarkAsOnDeleting(asset.id, repositories).run()
        }
    }
}
