/*
 * Maps a UIEvent to a PlanningCalendarEvent by its eventName, rebuilding each date from its params
 * map with MapToObject.toDateTimeDate. Other names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): PlanningCalendarEvent = when (uiEvent.eventName) {
    "RangeChangedEvent" -> {
        // Both bounds must be present as maps: a missing from or to makes the cast fail before the
        // event is built.
        val _from = MapToObject.toDateTimeDate(uiEvent.params["from"] as Map<String, Any?>)
        val _to = MapToObject.toDateTimeDate(uiEvent.params["to"] as Map<String, Any?>)
        RangeChangedEvent(_from, _to)
    }
    "SelectDateEvent" -> {
        val _date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
        SelectDateEvent(_date)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
