/*
 * Maps a UIEvent to a PastFutureCalendarEvent: the name selects the LoadWithFocusedMonthEvent or
 * LoadWithConfigsEvent serializer, then the "jsonString" entry of params is decoded with it.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.LoadWithConfigsEvent
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.LoadWithFocusedMonthEvent
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.PastFutureCalendarEvent

object PastFutureCalendarEventParser {
  fun toEvent(uiEvent: UIEvent): PastFutureCalendarEvent {
    // An unknown name throws IllegalArgumentException with the whole UIEvent in the message, so
    // params are never read.
    val serializer = when(uiEvent.name) {
      "LoadWithFocusedMonthEvent" -> LoadWithFocusedMonthEvent.serializer()
      "LoadWithConfigsEvent" -> LoadWithConfigsEvent.serializer()
      else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
    }
    
    return JSON.parse(serializer, uiEvent.params.getStringFromMap("jsonString"))
  }
}
