/*
 * Turns an incoming UIEvent into a typed DayPlanningEvent. It picks the event type from the event
 * name and decodes the JSON held under the jsonString parameter with that type's serializer. The
 * names matched here are the same strings that getName produces, so an event that is stringified
 * and named can be parsed back.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.dayPlanning.DayPlanningEvent
import org.welvitra.diary.core.presentation.screen.dayPlanning.LoadBlocksSuggestionsFromThemesEvent
import org.welvitra.diary.core.presentation.screen.dayPlanning.LoadForDateEvent
import org.welvitra.diary.core.presentation.screen.dayPlanning.MinimizeTodayHabitsEvent

//generatedCodeStart
object DayPlanningEventParser {
    /**
     * Matching is exact and case-sensitive. For example, "LoadForDateEvent" decodes with
     * LoadForDateEvent.serializer(), while any unlisted name reaches the else branch and throws
     * IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): DayPlanningEvent = when (uiEvent.eventName) {
        "LoadForDateEvent" -> JSON.parse(LoadForDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "LoadBlocksSuggestionsFromThemesEvent" -> JSON.parse(LoadBlocksSuggestionsFromThemesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "MinimizeTodayHabitsEvent" -> JSON.parse(MinimizeTodayHabitsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
//generatedCodeEnd
