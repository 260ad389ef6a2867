/*
 * Rebuilds a BacklogEvent from an incoming UIEvent. The event name picks the variant, and the text
 * in the "jsonString" parameter is decoded with that variant's serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.backlog.BacklogEvent
import org.welvitra.diary.core.presentation.screen.backlog.QueryBacklogEvent

object BacklogEventParser {
    fun toEvent(uiEvent: UIEvent): BacklogEvent {
        when (uiEvent.name) {
            "QueryBacklogEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(QueryBacklogEvent.serializer(), jsonString)
            }
            else -> {
                // Any other name is rejected, because matching is exact and case-sensitive; the
                // message embeds the UIEvent's toString().
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
