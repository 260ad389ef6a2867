/*
 * Maps a UIEvent to a ReschedulePlannerItemsEvent by name, but no name is matched, so every call
 * throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.reschedulePlannerItems.ReschedulePlannerItemsEvent

object ReschedulePlannerItemsEventParser {
    fun toEvent(uiEvent: UIEvent): ReschedulePlannerItemsEvent {
        return when(uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent") }
    }
}
