/*
 * Maps an asset between its ObjectBox row and the storing-data model. AssetOB keeps dates, flags
 * and the title as plain columns. It keeps the structured parts (asset metadata, sync state and
 * the container item) as JSON strings. toStoringData is the read direction: it parses those
 * strings back and uses default values where a column is null.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.AssetStoringData
import entity.Asset
import entity.EntityOB
import entity.getMetaData
import entity.support.Item
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.AssetMetadataSerializable
import serializable.AssetSyncStateSerializable
import serializable.ItemSerializable

/**
 * The NoTz date columns default to toNoTzMillis of their with-timezone counterparts, so a row
 * built with only dateCreated and dateLastChanged still fills both.
 */
@Entity
data class AssetOB(
        override @Id var longId: Long = 0,
        override val id: String = "empty",

        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",

        override val title: String = "",
        val driveId: String? = null,
        val assetMetadata: String? = null,
        val assetMetadata_type: Int? = null,
        val syncState: String? = null,
        val syncState_intValue: Int? = null,
        val onDeleting: Boolean = false,
        val container: String? = null,
        val remoteStorageId: String? = null
): EntityOB<Asset> {
    override fun toStoringData(): AssetStoringData {
        // If the container column is null, or parsing its JSON yields null, the container falls
        // back to Item.empty(JIFileModel).
        val mainContainer = container?.let { containerS -> parse(JSON, ItemSerializable.serializer(), containerS)?.toItem() } ?: Item.empty(JIFileModel)
        // getMetaData builds the shared metadata from this entity.
        val metaData = getMetaData(this)
        // assetMetadata and syncState are parsed from their JSON columns, and a null column falls
        // back to that type's defaultValue(). The int columns stored beside them are not read
        // here.
        val asset = AssetStoringData(
                id = id,
                metaData = metaData,
                title = title,
                driveId = driveId,
                assetMetadata = assetMetadata?.let { parse(AssetMetadataSerializable.serializer(), it).toAssetMetadata() } ?: AssetMetadata.defaultValue(),
                syncState = syncState?.let { parse(AssetSyncStateSerializable.serializer(), it).toAssetSyncState() } ?: AssetSyncState.defaultValue(),
                onDeleting = onDeleting,
                container = mainContainer,
                remoteStorageId = remoteStorageId
        )
        return asset
    }
}
