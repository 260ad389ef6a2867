/*
 * Builds the ObjectBox row for a NoteItem, copying domain fields into columns that
 * NoteItemOB.toEntity can read back.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun NoteItem.toOB(boxStore: BoxStore, needCheckSync: Boolean): NoteItemOB {
    // The numeric ObjectBox key comes from findLongId for this item, kept apart from the string
    // id.
    val longId = boxStore.findLongId(this)
    // Both snooze columns are written from one value, so each is null exactly when snoozeUntil is
    // null, and toEntity then prefers the no-tz copy.
    return NoteItemOB(
        longId = longId,
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        title = title,
        encryption = metaData.encryption,
        order = order,
        notes = note,
        state = state.intValue,
        snoozeUntil =  snoozeUntil?.withTzMillis,
        snoozeUntilNoTz =  snoozeUntil?.noTzMillis,
    )
}
