/*
 * Event asking that a note item be snoozed until the given date value.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.component.DateTimeDate

data class SnoozeEvent(val item: NoteItem, val time: DateTimeDate) : NoteItemsEvent()
