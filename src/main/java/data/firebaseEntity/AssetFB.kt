package data.firebaseEntity

import data.storingEntity.AssetStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Maps an asset to its Firebase form. Only title goes through encryptIfNeeded; driveId, onDeleting
 * and remoteStorageId are copied as they are.
 */
fun AssetStoringData.toAssetFB(encryptor: Encryptor):AssetFB {
    // Asset metadata, sync state and container are stored in their serializable forms. Each date
    // is kept as both withTzMillis and noTzMillis.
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
