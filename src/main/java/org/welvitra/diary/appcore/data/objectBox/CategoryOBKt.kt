/*
 * Builds the persistable record from a Category, splitting each metadata date into with-timezone
 * and no-timezone millis and taking longId from a box store lookup on the category.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * containers is not set here, so the record keeps its empty-string default; needCheckSync comes
 * from the caller.
 */
fun Category.toOB(boxStore: BoxStore, needCheckSync: Boolean) = CategoryOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        title = title,
        encryption = metaData.encryption,
        schema_ = metaData.schema,
        favorite = favorite
)
