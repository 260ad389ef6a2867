/*
 * Pairs a NoteItem with a snooze flag and an optional end time, and passes the entity to UIEntity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.component.DateTimeDate

data class UINoteItem(
        override val entity: NoteItem,
        val isSnoozing: Boolean,
        val snoozedUntil: DateTimeDate?
) : UIEntity<NoteItem>(entity) {
    /**
     * Read from entity on each access, so it is left out of the data-class equality and copy.
     */
    val state: TodoSectionState
        get() = entity.state
}
