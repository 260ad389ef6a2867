/*
 * Maps a stored asset to an ObjectBox row and back. Scalar fields sit in their own columns, while
 * the metadata, sync state and container are kept as JSON strings. The metadata type and sync
 * state also get integer columns, and the type column is indexed. toStoringData is the read path:
 * it rebuilds AssetStoringData, parsing each JSON column, and falls back to a default when a
 * column is null.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.AssetStoringData
import entity.Asset
import entity.EntityOB
import entity.getMetaData
import entity.support.Item
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.AssetMetadataSerializable
import serializable.AssetSyncStateSerializable
import serializable.ItemSerializable

/**
 * The id is assignable, so longId is supplied by whoever builds the row rather than generated by
 * ObjectBox. The NoTz dates default to toNoTzMillis of their with-timezone value when not passed.
 */
@Entity
data class AssetOB(
    @Id(assignable = true)
    override var longId: Long = 0,
    @Index
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",

    //asset interface params
    override val title: String = "",

    //asset params
    val driveId: String? = null,
    val assetMetadata: String? = null,
    @Index
    val assetMetadata_type: Int? = null,

    val syncState: String? = null,
    val syncState_intValue: Int? = null,

    val onDeleting: Boolean = false,

    val container: String? = null

) : EntityOB<Asset> {
    /**
     * The created and changed dates, schema and encryption flag are regathered by getMetaData from
     * this row's columns.
     */
    override fun toStoringData(): AssetStoringData = AssetStoringData(
            id = id,
            metaData = this.getMetaData(),
            title = title,
            driveId = driveId,
            assetMetadata = assetMetadata?.let {
                // A null column gives AssetMetadata.defaultValue(), but a stored string whose
                // conversion returns null throws here instead of falling back.
                it.parse<AssetMetadataSerializable>().toAssetMetadata()!!
            } ?: AssetMetadata.defaultValue(),
            syncState = syncState?.let {
                // The same rule as assetMetadata holds: only a null column gets the default sync
                // state.
                it.parse<AssetSyncStateSerializable>().toAssetSyncState()!!
            } ?: AssetSyncState.defaultValue(),
            onDeleting = onDeleting,
            container = container?.let { JSON.parse<ItemSerializable>(it) }?.toItem() ?: Item.empty(PhotoModel)
    )
}
