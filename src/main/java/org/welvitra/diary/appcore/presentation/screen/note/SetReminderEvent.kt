/*
 * Note event holding a reminder time as a Joda-Time DateTime value.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime): NoteEvent()
