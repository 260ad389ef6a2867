/*
 * Maps a UIEvent to a PlannerEvent. The when has only an else branch, so every input throws
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.planner.PlannerEvent

object PlannerEventParser {
    fun toEvent(uiEvent: UIEvent): PlannerEvent {
        return when (uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
