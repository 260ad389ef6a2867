/*
 * Builds calendar events from generic UI events by name, turning each map-shaped date param into a
 * DateTimeDate.
 */
package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object PlanningCalendarStringsHelper {
	fun toEvent(uiEvent: UIEvent): PlanningCalendarEvent {
		// A missing or non-map param fails at the cast, and an unknown event name throws
		// IllegalArgumentException.
		return when (uiEvent.eventName) {
			"RangeChangedEvent" -> RangeChangedEvent(
    from = MapToObject.toDateTimeDate(uiEvent.params["from"] as Map<String, Any?>),
    to = MapToObject.toDateTimeDate(uiEvent.params["to"] as Map<String, Any?>)
)
			"SelectDateEvent" -> SelectDateEvent(
    date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
