/*
 * Event carrying the id and type of a reminder the user acted on.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent

data class ReminderUserActionTakenEvent(val reminderId: String, val reminderType: String): AppEvent()
