/*
 * Rebuilds a planner-history event from a UIEvent. The name "LoadEvent" or "LoadMoreEvent" selects
 * the class, and the "jsonString" parameter is decoded with that class's serializer via
 * JSON.parse.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.plannerHistory.LoadEvent
import org.welvitra.diary.core.presentation.screen.plannerHistory.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.plannerHistory.PlannerHistoryEvent

object PlannerHistoryEventParser {
    fun toEvent(uiEvent: UIEvent): PlannerHistoryEvent {
        // LoadEvent here is the plannerHistory class. A class with the same name exists in
        // plannerSection, so the import decides which type is built. Any other name throws
        // IllegalArgumentException.
        return when (uiEvent.name) {
            "LoadEvent" -> JSON.parse(
                 LoadEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "LoadMoreEvent" -> JSON.parse(
                 LoadMoreEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
