/*
 * Turns an incoming UIEvent into a typed OrganizerManagerEvent by picking a serializer from the
 * event's name and decoding its "jsonString" parameter with it.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.organizerManager.LoadEvent
import org.welvitra.diary.core.presentation.screen.organizerManager.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.organizerManager.OrganizerManagerEvent

object OrganizerManagerEventParser {
  fun toEvent(uiEvent: UIEvent): OrganizerManagerEvent {
    // Names must match exactly, e.g. "LoadEvent"; any other name, including a lowercase variant,
    // throws before any decoding happens.
    val serializer = when(uiEvent.name) {
      "LoadMoreEvent" -> LoadMoreEvent.serializer()
      "LoadEvent" -> LoadEvent.serializer()
      else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
    }
    
    return JSON.parse(serializer, uiEvent.params.getStringFromMap("jsonString"))
  }
}
