/*
 * Entry screen event holding the reminder time as a Joda-Time DateTime.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime): EntryEvent()
