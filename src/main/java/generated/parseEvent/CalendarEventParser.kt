/*
 * Maps calendar-screen UIEvents to CalendarEvent values, and both supported names carry a single
 * "date" param.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.calendar.CalendarEvent

object CalendarEventParser {
    fun toEvent(uiEvent: UIEvent): CalendarEvent {
        // Each branch casts params["date"] to a map and passes it to MapToObject.toDateTimeDate. A
        // missing or non-map value makes the cast throw, and any other name raises
        // IllegalArgumentException.
        return when(uiEvent.eventName) {
            "MonthChangeEvent" -> org.welvitra.diary.core.presentation.screen.calendar.MonthChangeEvent(
                date = app.ixbetro.ixbetro.communication.MapToObject.toDateTimeDate((uiEvent.params["date"] as Map<String, Any?>)),
            )
            "DateChangeEvent" -> org.welvitra.diary.core.presentation.screen.calendar.DateChangeEvent(
                date = app.ixbetro.ixbetro.communication.MapToObject.toDateTimeDate((uiEvent.params["date"] as Map<String, Any?>)),
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
