package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.NoteContainer
import org.welvitra.diary.core.entity.Orderable
import org.joda.time.DateTime

data class NoteItem(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var note: String? = null,
        override var order: Double = 0.0,
        var state: TodoSectionState = TodoSectionState.OnDue,
        var snoozeUntil: DateTimeDate? = null

) : Entity, NoteContainer, Orderable {
    /**
     * copy() is shallow, so the clone has its own vars but shares the state and snoozeUntil
     * objects.
     */
    override fun clone(): NoteItem {
        return copy()
    }

    fun isSnoozing(): Boolean {
        // The note counts as snoozing only when it is OnDue and its snoozeUntil falls after today.
        // A null snoozeUntil means it is not snoozing.
        return state.isOndue && (snoozeUntil?.isAfterToday ?: false)
    }
}
