/*
 * Decodes a UIEvent into a latest timeline dates event. Only the name "SetNumberOfDaysEvent" is
 * accepted, and its JSON payload is read from the "jsonString" parameter and parsed with that
 * class's serializer. Every other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.latestTimelineDates.LatestTimelineDatesEvent
import org.welvitra.diary.core.presentation.screen.latestTimelineDates.SetNumberOfDaysEvent

object LatestTimelineDatesEventParser {

  fun toEvent(uiEvent: UIEvent): LatestTimelineDatesEvent =
    when (uiEvent.name) {
      "SetNumberOfDaysEvent" -> JSON.parse(SetNumberOfDaysEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
