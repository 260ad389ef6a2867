/*
 * Deletes a sticker record and, when its image is a managed asset, that asset too, then reports
 * the changed items. A sticker that is not found yields an empty result.
 */
package operation.media

import entity.toItem
import entity.support.FileData
import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteSticker(
    val sticker: String,
    val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        return repositories.stickers.getItem(sticker)?.let { stickerEntity ->
            repositories.stickers.delete(stickerEntity.id)
            // The sticker record is already deleted here. An SVG resource has no separate asset,
            // so only the sticker item is reported.
            when (val resource = stickerEntity.resource) {
                is FileData.Managed.Asset -> {
                    DeleteAssetOrMarkAsOnDeleting(resource.asset, repositories).run()
                    UpdateEntityResult.items(
                        stickerEntity.toItem(),
                        resource.asset.toItem(AssetModel)
                    )
                }
                is FileData.Managed.SVG -> UpdateEntityResult.items(stickerEntity.toItem())
            }
        } ?: UpdateEntityResult.empty()
    }
}
