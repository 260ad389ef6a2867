/*
 * Wraps a note item with its snooze flag and snooze end date for display.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.component.DateTimeDate

data class UINoteItem(
        override val entity: NoteItem,
        val isSnoozing: Boolean,
        val snoozedUntil: DateTimeDate?
): UIEntity<NoteItem>(entity) {
    /**
     * Read from the wrapped item on each access rather than stored.
     */
    val state: TodoSectionState get() = entity.state
}
