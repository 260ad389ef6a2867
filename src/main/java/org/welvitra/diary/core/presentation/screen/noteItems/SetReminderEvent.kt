/*
 * Event asking for a reminder at the given time for a note item named by string.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime, val noteItem: String): NoteItemsEvent()
