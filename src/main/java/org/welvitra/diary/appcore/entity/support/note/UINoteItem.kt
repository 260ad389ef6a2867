/*
 * Holds a note item with its state, whether it is snoozing and its snooze date, as built by
 * NoteItem.toUI.
 */
package org.welvitra.diary.appcore.entity.support.note

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.component.DateTimeDate

data class UINoteItem (
        val noteItem: NoteItem,
        val state: TodoSectionState,
        val isSnoozing: Boolean,
        val snoozeUntil: DateTimeDate?
)
