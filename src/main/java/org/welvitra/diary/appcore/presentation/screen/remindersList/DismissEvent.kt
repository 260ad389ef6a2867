/*
 * Event asking to dismiss the given Reminder; one RemindersListEvent case.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import org.welvitra.diary.appcore.entity.Reminder

data class DismissEvent(val reminder: Reminder): RemindersListEvent()
