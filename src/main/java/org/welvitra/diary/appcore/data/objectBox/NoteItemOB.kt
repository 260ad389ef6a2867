/*
 * Maps a note item between its domain form, NoteItem, and a flat ObjectBox row that holds only
 * primitive and string columns. Each date is kept twice, as time-zone millis and as no-time-zone
 * millis. Only the no-time-zone date columns and schema_ are indexed. toEntity rebuilds the domain
 * object from these columns.
 */
package org.welvitra.diary.appcore.data.objectBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.HasSingleNote
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * If only dateCreated or dateLastChanged is passed, the matching NoTz default is derived from it
 * through toNoTzMillis. A row built with no arguments gets id "empty", zero dates and the OnDue
 * state value.
 */
@Entity
data class NoteItemOB(
    @Id
    override var longId: Long = 0,
    override var id: String = "empty",
    override var dateCreated: Long = 0,
    @Index
    override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override var dateLastChanged: Long = 0,
    @Index
    override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override var needCheckSync: Boolean = true,
    @Index
    override var schema_: Int? = 0,
    override var title: String = "",
    override var encryption: Boolean = false,
    override var containers: String = "",
    override var order: Double = 0.0,
    override var notes: String? = null, //SingleItem
    var state: Int = NoteItemState.OnDue.intValue,
    var snoozeUntil: Long? = null,
    var snoozeUntilNoTz: Long? = null,
) : EntityOB<NoteItem>, HasSingleNote<NoteItem>, HasOrderOB<NoteItem> {
    override fun toEntity(): NoteItem {
        // For snoozeUntil the no-time-zone column wins and the time-zone column is read only when
        // it is null, so a row with both null gives no snooze date. notes goes through
        // singleItemFromOB, and the stored state Int is mapped back with
        // NoteItemState.fromIntValue.
        return NoteItem(
            id,
            getMetaData(),
            title,
            order,
            notes.singleItemFromOB(),
            NoteItemState.fromIntValue(state),
            snoozeUntilNoTz?.toDateTimeDateNoTz() ?: snoozeUntil?.toDateTimeDateWithTz()
        )
    }
}
