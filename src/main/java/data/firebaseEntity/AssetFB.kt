/*
 * Maps an asset between AssetStoringData and the Firebase record AssetFB. Going out, the dates are
 * written as paired millis fields and the title passes through the encryptor helper. Metadata,
 * sync state and container are converted with toSerializable. Coming back, toStoringData decrypts
 * the title and turns each serializable part back with its own converter. Unlike most fields,
 * assetMetadata, syncState and container have no default values. kotlinx.serialization therefore
 * rejects a record that lacks any of them instead of filling them in.
 */
package data.firebaseEntity

import data.storingEntity.AssetStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.appcore.entity.support.modelType
import entity.Asset
import org.welvitra.diary.appcore.entity.support.AssetModel
import serializable.AssetMetadataSerializable
import serializable.AssetSyncStateSerializable
import serializable.ItemSerializable

/**
 * The title is the only field passed to EntityMapper.encryptIfNeeded; driveId and remoteStorageId
 * are stored as plain values. The cast to EntityStoringData<*> supplies this record as the context
 * for that call.
 */
fun AssetStoringData.toAssetFB(encryptor: Encryptor):AssetFB {
    return AssetFB(
            id = id,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),

            // extra
            driveId = driveId,
            assetMetadata = assetMetadata.toSerializable(),
            syncState = syncState.toSerializable(),
            onDeleting = onDeleting,
            container = container.toSerializable(),
            remoteStorageId = remoteStorageId

    )
}

/**
 * Firebase form of an asset; metadata, sync state and container in their serializable forms.
 */
@Serializable
data class AssetFB(
        override val id: String = "empty",
        val createdTimestamp: Long = 0,
        val createdTimestampTz: Long = 0,
        val lastChangedTimestamp: Long = 0,
        val lastChangedTimestampTz: Long = 0,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val driveId: String? = null,
        val assetMetadata: AssetMetadataSerializable,
        val syncState: AssetSyncStateSerializable,
        val onDeleting: Boolean = false,
        val container: ItemSerializable,
        val remoteStorageId: String? = null
) : EntityFB<Asset> {
    @Transient
    override val modelType: String = AssetModel.modelType
    /**
     * Main dates come from the Tz millis and the nullable no-timezone dates from the plain millis.
     * Missing fields default to 0.
     */
    override val dateCreated: Long get() = createdTimestampTz
    override val dateCreatedNoTz: Long? get() = createdTimestamp
    override val dateLastChanged: Long get() = lastChangedTimestampTz
    override val dateLastChangedNoTz: Long? get() = lastChangedTimestamp

    /**
     * Each serializable part is converted back by its own method: toAssetMetadata,
     * toAssetSyncState and toItem. Only the title is decrypted; onDeleting, driveId and
     * remoteStorageId are copied as they are.
     */
    override fun toStoringData(decryptor: Decryptor): AssetStoringData = AssetStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            driveId = driveId,
            assetMetadata = assetMetadata.toAssetMetadata(),
            syncState = syncState.toAssetSyncState(),
            onDeleting = onDeleting,
            container = container.toItem(),
            remoteStorageId = remoteStorageId
    )

    /**
     * A null json argument selects JSON_NO_EXPLICIT_NULL; the generated serializer() encodes this
     * record.
     */
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
