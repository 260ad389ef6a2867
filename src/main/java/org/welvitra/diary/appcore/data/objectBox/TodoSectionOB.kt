package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.HasSingleEntryOB
import org.welvitra.diary.core.entity.HasSingleTodoOB
import org.welvitra.diary.core.entity.metaData
import org.welvitra.diary.core.extensionFunction.isVeryLarge
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toDisplayTime
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Defaults that derive from earlier parameters, such as dateCreatedNoTz from dateCreated, are
 * computed only when the caller omits them. intervalStartNoTz and intervalEndNoTz default to null,
 * so toEntity then falls back to intervalStart and intervalEnd.
 */
data class TodoSectionOB(
        override var longId: Long = 0,
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override var dateLastChanged: Long = 0,
        override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override var needCheckSync: Boolean = true,
        override var schema_: Int? = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var containers: String = "",

        var type: Int = 1,
        var state: Int = 1,
        var intervalStart: Long = 0,
        var intervalStartNoTz: Long? = null,
        var intervalStartChar: String = "",
        var intervalEnd: Long = TodoSection.INTERVAL_NO_SPECIFY_END,
        var intervalEndNoTz: Long? = null,
        var intervalEndChar: String? = null,
        var dateConsume: Long = 0,
        var dateConsumeNoTz: Long? = dateConsume.toNoTzMillis(),
        var dateConsumeChar: String? = null,
        var dateCycleStartOrdinal: Int = -1,

        override var todos: String? = null,
        override var entries: String? = null
) : EntityOB<TodoSection>, HasSingleEntryOB<TodoSection>, HasSingleTodoOB<TodoSection> {

    override fun toEntity(): TodoSection {
        // dateConsumeChar acts as the presence flag: when it is null, dateConsume maps to null
        // even if the longs hold values. Otherwise the no-timezone millis are dateConsumeNoTz or,
        // if that is null, dateConsume.toNoTzMillis(), and the raw dateConsume is passed to
        // toDisplayTime as well.
        return TodoSection(
                id = id,
                metaData = metaData,
                title = title,
                entries = entries.singleItemFromOB(),
                todos = todos.singleItemFromOB(),
                type = TodoSectionType.fromIntValue(type),
                state = NoteItemState.fromIntValue(state),
                intervalStart = (intervalStartNoTz?.toDateTimeDateNoTz() ?: intervalStart.toDateTimeDateWithTz()),
                // a very large stored end means the interval has no end
                intervalEnd = (intervalEndNoTz?.toDateTimeDateNoTz()
                        ?: intervalEnd.toDateTimeDateWithTz()).let { intervalEndConverted -> if (intervalEndConverted.withTzMillis.isVeryLarge()) null else intervalEndConverted },
                dateConsume = if (dateConsumeChar == null) null else (dateConsumeNoTz ?: dateConsume.toNoTzMillis()).toDisplayTime(dateConsume),
                dateCycleStartOrdinal = dateCycleStartOrdinal
        )
    }
}
