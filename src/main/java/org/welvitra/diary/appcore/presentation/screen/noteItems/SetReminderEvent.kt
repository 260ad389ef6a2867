/*
 * Pairs a Joda DateTime with a NoteItem in one NoteItemsEvent; time is declared first.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val noteItem: NoteItem): NoteItemsEvent()
