/*
 * Entry-screen event carrying the Joda DateTime chosen for a reminder.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.joda.time.DateTime

data class SetReminderEvent(val time: DateTime): EntryEvent()
