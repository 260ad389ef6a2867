/*
 * Turns an incoming UIEvent into a TimelineItemListEvent by dispatching on its event name. Only
 * QueryEvent is handled: its params carry a JSON string under the key jsonString, which is parsed
 * with the QueryEvent serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.timelineItemList.QueryEvent
import org.welvitra.diary.core.presentation.screen.timelineItemList.TimelineItemListEvent

object TimelineItemListEventParser {

    fun toEvent(uiEvent: UIEvent): TimelineItemListEvent {

        // Any other event name falls through to an IllegalArgumentException that includes the
        // whole event.
        when (uiEvent.eventName) {
            "QueryEvent" -> {
                val s = uiEvent.params.getStringFromMap("jsonString")
                return parse(JSON, QueryEvent.serializer(), s)
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
