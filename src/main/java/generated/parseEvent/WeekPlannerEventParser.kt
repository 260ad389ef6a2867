/*
 * Rebuilds a WeekPlannerEvent from a UIEvent. It accepts only the name "LoadEvent" and parses its
 * "jsonString" param with the serializer of the LoadEvent in the weekPlanner package. Every other
 * name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.weekPlanner.LoadEvent
import org.welvitra.diary.core.presentation.screen.weekPlanner.WeekPlannerEvent

object WeekPlannerEventParser {
    fun toEvent(uiEvent: UIEvent): WeekPlannerEvent {
        when (uiEvent.name) {
            "LoadEvent" -> return parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
