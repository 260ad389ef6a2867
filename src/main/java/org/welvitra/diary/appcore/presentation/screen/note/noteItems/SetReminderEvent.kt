/*
 * Note-items event pairing a Joda DateTime with the NoteItem it concerns.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.joda.time.DateTime

data class SetReminderEvent(
        val time: DateTime,
        val noteItem: NoteItem
): NoteItemsEvent()
