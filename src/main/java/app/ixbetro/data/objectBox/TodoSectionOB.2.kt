package app.ixbetro.data.objectBox

import data.storingEntity.TodoSectionStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.formatISO
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Maps stored data to an ObjectBox entity, keeping each timestamp as both with-timezone and
 * no-timezone millis. needCheckSync comes from the caller, not from the data.
 */
fun TodoSectionStoringData.toTodoSectionOB(boxStore: BoxStore, needCheckSync: Boolean): TodoSectionOB {
    val longId = findLongId(boxStore, this)
    // A missing intervalEnd leaves its no-timezone field null but fills the with-timezone one. A
    // missing dateConsumed becomes 0L in both millis fields while its ISO text stays null.
    return TodoSectionOB(
        id = longId,
        idString = this.id,
        dateCreatedWithTz = this.metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
        dateLastChangedWithTz = this.metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema = this.metaData.schema,
        encryption = this.metaData.encryption,
        title = this.title,
        entry = this.entry,
        todo = this.todo,
        type = this.type.intValue,
        state = this.state.intValue,
        intervalStartNoTz = this.intervalStart.noTzMillis,
        intervalStartWithTz = this.intervalStart.withTzMillis,
        intervalEndNoTz = this.intervalEnd?.noTzMillis,
        // Sections without an interval end get a far-future end time
        intervalEndWithTz = this.intervalEnd?.withTzMillis ?: 9000000000000,
        dateConsumedWithTz = this.dateConsumed?.withTzMillis ?: 0L,
        dateConsumedNoTz = this.dateConsumed?.noTzMillis ?: 0L,
        dateConsumedIso = this.dateConsumed?.formatISO(),
        dateCycleStartOrdinal = this.dateCycleStartOrdinal
    )
}
