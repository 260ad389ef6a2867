/*
 * Builds the ObjectBox row for an AssetStoringData on the write path, mirroring
 * AssetOB.toStoringData. The JvmName annotation fixes the Java class name of these top-level
 * functions to AssetOBKt.
 */
@file:JvmName("AssetOBKt")

package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.AssetStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * needCheckSync comes from the caller, not from the stored data.
 */
fun AssetStoringData.toAssetOB(boxStore: BoxStore, needCheckSync: Boolean): AssetOB {
    // Both the with-timezone and no-timezone millis are set explicitly, so AssetOB's derived
    // defaults are not used. The integer type and state values are written beside their JSON for
    // querying.
    return AssetOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            title = this.title,
            driveId = this.driveId,
            assetMetadata = assetMetadata.toSerializable().stringify(),
            assetMetadata_type = assetMetadata.type.intValue,
            syncState = this.syncState.toSerializable().stringify(),
            syncState_intValue = this.syncState.intValue,
            onDeleting = this.onDeleting,
            container = this.container.toSerializable().stringify()
    )
}
