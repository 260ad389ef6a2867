/*
 * An AppEvent carrying a reminder's id and type, with data-class equality.
 */
package org.welvitra.diary.android

data class ReminderUserActionTakenEvent(val reminderId: String, val reminderType: String) : AppEvent()
