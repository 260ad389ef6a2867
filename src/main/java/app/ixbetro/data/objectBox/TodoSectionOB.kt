package app.ixbetro.data.objectBox

import data.storingEntity.TodoSectionStoringData

import entity.EntityOB
import entity.TodoSection
import entity.getMetaData

import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toDisplayTime
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.formatISO
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each NoTz field except the interval ones defaults to its with-timezone partner passed through
 * toNoTzMillis. The interval NoTz fields default to null. toTodoSectionOB never sets containers,
 * so rows built there keep the empty string.
 */
data class TodoSectionOB (
        override var longId: Long = 0L,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String= "",

        override val title: String = "",

        val entries: String? = null,
        val todos: String? = null,

        val type: Int = TodoSectionType.defaultValue().intValue,
        val state: Int = NoteItemState.defaultValue().intValue,
        val intervalStartNoTz: Long? = null,
        val intervalStart: Long = 0L,
        val intervalEndNoTz: Long? = null,
        val intervalEnd: Long = 0L,
        val dateConsume: Long = 0L,
        val dateConsumeNoTz: Long? = dateConsume.toNoTzMillis(),
        val dateConsumeChar: String? = null,
        val dateCycleStartOrdinal: Int = -1
) : EntityOB<TodoSection>{

    /**
     * type and state go through fromIntValueOrDefault, so an int with no matching enum value comes
     * back as the default instead of failing. dateConsumeChar acts only as a presence mark: when
     * it is null, dateConsumed is null whatever dateConsume holds. This matches the writer, which
     * stores null, 0 and 0 for an absent date.
     */
    override fun toStoringData(): TodoSectionStoringData {
        return TodoSectionStoringData(
            id = id,
            metaData = getMetaData(), title = title,
            entry = entries.singleItemFromOB(),
            todo = todos.singleItemFromOB(),
            type = TodoSectionType.fromIntValueOrDefault(type),
            state = NoteItemState.fromIntValueOrDefault(state),
            intervalStart = intervalStartNoTz?.toDateTimeDateNoTz() ?: intervalStart.toDateTimeDateWithTz(),
            intervalEnd = intervalEndNoTz?.toDateTimeDateNoTz() ?: intervalEnd.toDateTimeDateWithTz(),
            dateConsumed = if (dateConsumeChar != null) (dateConsumeNoTz ?: dateConsume.toNoTzMillis()).toDisplayTime(dateConsume) else null,
            dateCycleStartOrdinal = dateCycleStartOrdinal
        )
    }
}

fun TodoSectionStoringData.toTodoSectionOB(boxStore: BoxStore, needCheckSync: Boolean): TodoSectionOB {
    // longId is looked up in the box store for this storing data; the storing data itself does not
    // carry it.
    val longId = boxStore.findLongId(this)
    // A null intervalEnd is written as a null NoTz column plus the large fallback value.
    // toStoringData then builds the end from that value through toDateTimeDateWithTz rather than
    // returning null.
    return TodoSectionOB(
        longId = longId,
        id = this.id,
        dateCreated = this.metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
        dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = this.metaData.schema,
        encryption = this.metaData.encryption,
        title = this.title,
        entries = this.entry,
        todos = this.todo,
        type = this.type.intValue,
        state = this.state.intValue,
        intervalStartNoTz = this.intervalStart.noTzMillis,
        intervalStart = this.intervalStart.withTzMillis,
        intervalEndNoTz = this.intervalEnd?.noTzMillis,
        // Sections without an interval end get a far-future end time
        intervalEnd = this.intervalEnd?.withTzMillis ?: 9000000000000,
        dateConsume = this.dateConsumed?.withTzMillis ?: 0L,
        dateConsumeNoTz = this.dateConsumed?.noTzMillis ?: 0L,
        dateConsumeChar = this.dateConsumed?.formatISO(),
        dateCycleStartOrdinal = this.dateCycleStartOrdinal
    )
}
