/*
 * Builds the ObjectBox trash row from TrashItemStoringData, the reverse of
 * TrashItemOB.toStoringData.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TrashItemStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * longId is looked up through boxStore, and needCheckSync comes from the caller. Metadata dates
 * are split into timezone and no-timezone millis. deletedOn is stored as no-timezone millis, which
 * toStoringData reads back with toDateTimeFromNoTzMillis.
 */
fun TrashItemStoringData.toTrashItemOB(boxStore: BoxStore, needCheckSync: Boolean): TrashItemOB {
    return TrashItemOB(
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
        entityId_ = entityId_,
        entityModel = entityModel,
        displayTitle = displayTitle,
        color = color,
        deletedOn = deletedOn.noTzMillis,
        schemaVersion = schemaVersion,
        serializedEntity = serializedEntity,
        serializedCascadeData = serializedCascadeData,
        degraded = degraded
    )
}
