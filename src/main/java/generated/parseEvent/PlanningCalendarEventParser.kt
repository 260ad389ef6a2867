/*
 * Parses planning-calendar events whose dates arrive as nested maps, each converted by
 * MapToObject.toDateTimeDate; unknown names throw IllegalArgumentException.
 */
package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.planningCalendar.PlanningCalendarEvent
import org.welvitra.diary.core.presentation.screen.planningCalendar.RangeChangedEvent
import org.welvitra.diary.core.presentation.screen.planningCalendar.SelectDateEvent

object PlanningCalendarEventParser {
  fun toEvent(uiEvent: UIEvent): PlanningCalendarEvent =  when(uiEvent.eventName) {
    "RangeChangedEvent" -> {
      // from and to are converted independently and passed on as given; either one being absent
      // makes its map cast throw.
      val from = MapToObject.toDateTimeDate(uiEvent.params["from"] as Map<String, Any?>)
      val to = MapToObject.toDateTimeDate(uiEvent.params["to"] as Map<String, Any?>)
      RangeChangedEvent(from = from,to = to)
    }
    "SelectDateEvent" -> {
      // A single required date; unlike RangeChangedEvent there is no second bound to read.
      val date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
      SelectDateEvent(date = date)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
