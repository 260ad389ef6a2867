/*
 * Pairs a NoteItem with a DateTimeDate time in one NoteItemsEvent; data-class equality compares
 * both fields.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.component.DateTimeDate

data class SnoozeEvent(val item: NoteItem, val time: DateTimeDate): NoteItemsEvent()
