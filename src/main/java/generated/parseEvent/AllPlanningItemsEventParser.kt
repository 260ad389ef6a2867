/*
 * Turns a UIEvent into a typed AllPlanningItemsEvent: the event name selects the serializer, and
 * the params entry under "jsonString" is parsed with the shared JSON config.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.allPlanningItems.AllPlanningItemsEvent
import org.welvitra.diary.core.presentation.screen.allPlanningItems.LoadEvent
import org.welvitra.diary.core.presentation.screen.allPlanningItems.LoadMoreEvent

object AllPlanningItemsEventParser {

    fun toEvent(uiEvent: UIEvent): AllPlanningItemsEvent {
        // The accepted names match those the name extension produces; any other name throws
        // IllegalArgumentException.
        return when (uiEvent.eventName) {
            "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadMoreEvent" -> parse(JSON, LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
