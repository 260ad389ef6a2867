package org.welvitra.diary.core.presentation.screen.note

import org.joda.time.DateTime

/**
 * Note event carrying one Joda DateTime for the reminder time.
 */
data class SetReminderEvent(val time: DateTime): NoteEvent()
