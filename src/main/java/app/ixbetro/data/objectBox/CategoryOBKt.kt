/*
 * Builds a CategoryOB from AreaStoringData, the reverse of CategoryOB.toStoringData. Each metadata
 * date is split into with-timezone and no-timezone millis, and swatches are turned back into a
 * string.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.AreaStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * The caller supplies the BoxStore and the sync flag. longId comes from boxStore.findLongId for
 * this data, and needCheckSync is taken from the argument, not from the data.
 */
fun AreaStoringData.toCategoryOB(boxStore: BoxStore, needCheckSync: Boolean) = CategoryOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        needCheckSync = needCheckSync,

        favorite = favorite,
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs,
        swatches = swatches?.asString(),
        order = order,
        archived = archived,
        attachments = attachments

)
