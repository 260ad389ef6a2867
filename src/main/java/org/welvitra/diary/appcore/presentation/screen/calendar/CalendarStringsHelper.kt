/*
 * Turns a generic UIEvent into a CalendarEvent by matching its eventName. It then reads the params
 * date map and converts it with MapToObject.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object CalendarStringsHelper {
    /**
     * Only MonthChangeEvent and DateChangeEvent are supported; any other name throws
     * IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): CalendarEvent {
        return when (uiEvent.eventName) {
            "MonthChangeEvent" -> {
                val date = uiEvent.params["date"] as Map<String, Any?>
                MonthChangeEvent(MapToObject.toDateTimeDate(date))
            }
            "DateChangeEvent" -> {
                val date = uiEvent.params["date"] as Map<String, Any?>
                DateChangeEvent(MapToObject.toDateTimeDate(date))
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
