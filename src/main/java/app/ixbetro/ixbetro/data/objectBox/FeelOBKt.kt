/*
 * Builds a FeelOB row from feel storing data, ready to be put into ObjectBox.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.FeelStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * containers is not passed, so it keeps FeelOB's empty-string default. longId comes from the box
 * store lookup, and needCheckSync comes from the caller.
 */
fun FeelStoringData.toFeelOB(boxStore: BoxStore, needCheckSync: Boolean): FeelOB = FeelOB(
    longId = boxStore.findLongId(this),
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema_ = metaData.schema,
    encryption = metaData.encryption,
    title = title
)
