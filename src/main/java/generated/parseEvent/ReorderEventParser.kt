/*
 * Maps a reorder-screen UIEvent name to its event. "UpdateOrderEvent" is decoded from the
 * "jsonString" parameter with its serializer, while "QueryEvent" returns the QueryEvent object and
 * reads no parameters.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.reorder.QueryEvent
import org.welvitra.diary.core.presentation.screen.reorder.ReorderEvent
import org.welvitra.diary.core.presentation.screen.reorder.UpdateOrderEvent

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
object ReorderEventParser {
    fun toEvent(uiEvent: UIEvent): ReorderEvent{
        when(uiEvent.name) {
        
            "UpdateOrderEvent" -> {
                return JSON.parse(UpdateOrderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "QueryEvent" -> {
                return QueryEvent
            }
        
            else -> {
                // Any other name throws IllegalArgumentException, with the whole UIEvent in the
                // message.
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
