/*
 * Maps a UIEvent named LoadEvent to the month planner's LoadEvent by parsing the JSON text under
 * jsonString. Every other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.monthPlanner.LoadEvent
import org.welvitra.diary.core.presentation.screen.monthPlanner.MonthPlannerEvent

object MonthPlannerEventParser {
    /**
     * The error message includes the full UIEvent, params and all, through its string form.
     */
    fun toEvent(uiEvent: UIEvent): MonthPlannerEvent = when(uiEvent.name) {
        "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
