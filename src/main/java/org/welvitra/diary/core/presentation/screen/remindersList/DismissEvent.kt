/*
 * Reminders-list event naming, as a string, the reminder to dismiss.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

data class DismissEvent(val reminder: String) : RemindersListEvent()
