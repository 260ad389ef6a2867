/*
 * Holds an asset's persisted fields: the container item it belongs to, its sync state, a deletion
 * flag, and a remote id kept as a string in either driveId or remoteStorageId.
 */
package data.storingEntity

import entity.Asset
import entity.EntityStoringData
import entity.HasAsset
import entity.support.Item
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState

import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.EntityModel

data class AssetStoringData(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val driveId: String? = null,
    val assetMetadata: AssetMetadata,
    val syncState: AssetSyncState,
    val onDeleting: Boolean,
    val container: Item<HasAsset>,
    val remoteStorageId: String? = null
): EntityStoringData<Asset> {
    override val model: EntityModel<Asset>
        get() = AssetModel

    /**
     * Returns a copy with only metaData replaced; model is always AssetModel.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): AssetStoringData
            = copy(metaData = metaData)
}
