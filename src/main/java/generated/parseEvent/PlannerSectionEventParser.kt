/*
 * Builds a planner-section event from a UIEvent. Only the name "LoadEvent" is accepted, and its
 * "jsonString" parameter is decoded with the plannerSection LoadEvent serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.plannerSection.LoadEvent
import org.welvitra.diary.core.presentation.screen.plannerSection.PlannerSectionEvent

object PlannerSectionEventParser {
    fun toEvent(uiEvent: UIEvent): PlannerSectionEvent {
        // Any other name throws IllegalArgumentException, with the UIEvent included in the
        // message.
        return when (uiEvent.name) {
            "LoadEvent" -> JSON.parse(
                 LoadEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
