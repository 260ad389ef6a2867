/*
 * Builds a RemindersListEvent from a UIEvent by its eventName. It converts the "reminder" params
 * map into a Reminder with MapToObject.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.core.presentation.communication.UIEvent

object RemindersListStringsHelper {

    /**
     * Any other eventName throws IllegalArgumentException. If the reminder map is missing, the
     * cast to Reminder fails.
     */
    fun toEvent(uiEvent: UIEvent): RemindersListEvent {
        return when (uiEvent.eventName) {
            "DismissEvent" -> DismissEvent((uiEvent.params["reminder"] as Map<String, Any>?)?.let{
                MapToObject.toEntity(it)
            } as Reminder)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
