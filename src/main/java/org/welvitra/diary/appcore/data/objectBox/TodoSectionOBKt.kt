package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId

import io.objectbox.BoxStore

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.extensionFunction.formatISO
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * The longId comes from boxStore.findLongId for this section, and needCheckSync is passed in by
 * the caller rather than read from the entity.
 */
fun TodoSection.toOB(boxStore: BoxStore, needCheckSync: Boolean): TodoSectionOB {
    return TodoSectionOB(boxStore.findLongId(this),
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            needCheckSync,
            metaData.schema,
            title,
            metaData.encryption,
            type = type.intValue,
            state = state.intValue,
            intervalStart = intervalStart.withTzMillis,
            intervalStartNoTz = intervalStart.noTzMillis,
            intervalStartISO = intervalStart.stringISO,
            // an open-ended interval is stored with a far-future end
            intervalEnd = intervalEnd?.withTzMillis ?: TodoSection.INTERVAL_NO_SPECIFY_END,
            intervalEndNoTz = intervalEnd?.noTzMillis ?: TodoSection.INTERVAL_NO_SPECIFY_END.toNoTzMillis(),
            intervalEndISO = intervalEnd?.stringISO,
            dateConsumed = dateConsumed?.withTzMillis ?: 0L,
            dateConsumedNoTz = dateConsumed?.noTzMillis ?: 0L,
            dateConsumedISO = dateConsumed?.formatISO(),
            dateCycleStartOrdinal = dateCycleStartOrdinal,
            todo = todo,
            entry = entry
    )
}
