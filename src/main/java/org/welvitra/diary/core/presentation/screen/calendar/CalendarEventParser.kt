/*
 * Turns a UIEvent into a CalendarEvent by its event name. Both supported events rebuild a date
 * from the "date" params map. Other names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): CalendarEvent {
    return when (uiEvent.eventName) {
        "DateChangeEvent" -> MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>).let {
            DateChangeEvent(it)
        }
        "MonthChangeEvent" -> MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>).let {
            MonthChangeEvent(it)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
