/*
 * Builds the ObjectBox row for an asset from its storing data, the write direction that matches
 * AssetOB.toStoringData.
 */
@file:JvmName("AssetOBKt")

package app.ixbetro.data.objectBox

import data.storingEntity.AssetStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Each date is stored twice, once as withTzMillis and once as noTzMillis. Asset metadata and sync
 * state are stored both as JSON and as their int values. longId is resolved through
 * boxStore.findLongId. needCheckSync comes from the caller rather than from the storing data.
 */
fun AssetStoringData.toAssetOB(boxStore: BoxStore, needCheckSync: Boolean): AssetOB {
    return AssetOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            title = title,
            driveId = driveId,
            assetMetadata = assetMetadata.toSerializable().stringify(),
            assetMetadata_type = assetMetadata.type.intValue,
            syncState = syncState.toSerializable().stringify(),
            syncState_intValue = syncState.intValue,
            onDeleting = onDeleting,
            container = container.toSerializable().stringify(),
            remoteStorageId = remoteStorageId
     )
}
