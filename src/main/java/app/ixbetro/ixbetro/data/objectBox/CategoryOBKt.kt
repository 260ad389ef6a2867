/*
 * Builds the ObjectBox row for an area from AreaStoringData, the reverse of
 * CategoryOB.toStoringData.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.AreaStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * The long id comes from boxStore.findLongId, and each metadata date is split into its time-zone
 * and no-time-zone millis; needCheckSync is set by the caller, because the storing data does not
 * carry it.
 */
fun AreaStoringData.toCategoryOB(boxStore: BoxStore, needCheckSync: Boolean): CategoryOB {
        return CategoryOB(
                longId = boxStore.findLongId(this),

                id = id,
                dateCreated = metaData.dateCreated.withTzMillis,
                dateCreatedNoTz = metaData.dateCreated.noTzMillis,
                dateLastChanged = metaData.dateLastChanged.withTzMillis,
                dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
                schema_ = metaData.schema,
                encryption = metaData.encryption,
                title = title,

                favorite = favorite,
                swatches = swatches?.asString(),
                order = order,
                archived = archived,
                needCheckSync = needCheckSync
        )
}
