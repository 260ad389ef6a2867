/*
 * Converts a ProjectStoringData into a ProgressOB row for ObjectBox storage. The numeric key comes
 * from boxStore.findLongId, and the remaining values are copied field by field. Each date is split
 * into a with-timezone and a no-timezone millisecond value, and each list is flattened to a string
 * through toOBString.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString
import data.storingEntity.ProjectStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * needCheckSync comes from the caller, not from the source object, so the same data can be stored
 * flagged or unflagged for sync.
 */
fun ProjectStoringData.toProgressOB(boxStore: BoxStore, needCheckSync: Boolean): ProgressOB {
    val longId = boxStore.findLongId(this)
    // Absent swatches, cover or dateEnded become null columns, and a missing dateEnded nulls both
    // of its millisecond fields; isEnd is stored under end.
    return ProgressOB(
            longId =  longId,
            id  = id,
            title = title,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            favorite = favorite,
            swatches = swatches?.asString(),
            cover = cover?.id,
            description = description,
            order = order,
            archived = archived,
            end = isEnd,
            dateStartedNoTz = dateStarted.noTzMillis,
            dateStarted = dateStarted.withTzMillis,
            dateEnded = dateEnded?.withTzMillis,
            dateEndedNoTz = dateEnded?.noTzMillis,
            tags = tags.toOBString(),
            categories = categories.toOBString(),
            people = people.toOBString(),
            progresses = progresses.toOBString(),
            activities = activities.toOBString(),
            places = places.toOBString()
    )
}
