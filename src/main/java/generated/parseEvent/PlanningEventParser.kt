/*
 * Decodes UIEvents into PlanningEvents by event name, in the same form as DayPlanningEventParser.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.planning.PlanningEvent

//generatedCodeStart
object PlanningEventParser {
    /**
     * With only the else branch, every call throws IllegalArgumentException naming the event.
     */
    fun toEvent(uiEvent: UIEvent): PlanningEvent = when (uiEvent.eventName) {
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
//generatedCodeEnd
