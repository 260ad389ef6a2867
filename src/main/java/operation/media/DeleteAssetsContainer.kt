/*
 * Deletes a JIFile or sticker container together with its assets. Asset ids come from a database
 * query for assets linked to the container and from the container entity's own asset list. They
 * are merged, each is handed in turn to DeleteAssetOrMarkAsOnDeleting, and then the container is
 * removed by the operation for its model.
 */
package operation.media

import entity.HasAsset
import entity.support.Item
import operation.jiFile.DeleteJIFile
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class DeleteAssetsContainer(
    assetsContainer: Item<out HasAsset>,
    val repositories: Repositories
) : Operation {
    val assetsContainer: Item<HasAsset> = assetsContainer
    suspend fun run() {
        loge { "DeleteAssetsContainer run: for $assetsContainer" }
        val repository = repositories.forModel(assetsContainer.model)
        // The entity is read before anything is deleted. If it is null, only the query results are
        // used.
        val asset = repository.getItem(assetsContainer.id)
        val spec = QueryBuilder.assetsOfContainer(assetsContainer)
        //get db assets of jiEntity
        val assetList =
            repositories.assets.queryDeprecated(spec)
        val assetIds = assetList.map { it.id }
        //get from assets list of jiEntity
        val ids = (assetIds + asset?.assets.orEmpty()).distinct()
        ids
            .forEach { id ->
                DeleteAssetOrMarkAsOnDeleting(id, repositories).run()
            }

        // Any other model throws, but only after its assets have already been processed above.
        when (assetsContainer.model) {
            JIFileModel -> {
                DeleteJIFile(assetsContainer.id, repositories).run()
            }
            StickerModel -> {
                DeleteSticker(assetsContainer.id, repositories).run()
            }
            else -> throw IllegalArgumentException()
        }
    }
}
