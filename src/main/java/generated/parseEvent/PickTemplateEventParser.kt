/*
 * Maps a UIEvent to a typed PickTemplateEvent by its exact event name, reading the event's fields
 * from the params map.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.pickTemplate.PickTemplateEvent
import org.welvitra.diary.core.presentation.screen.pickTemplate.UpdateSearchKeyEvent

object PickTemplateEventParser {
//auto generate start - do not modify this line
    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): PickTemplateEvent {
        // A missing or non-string searchKey makes the cast throw, and any other event name throws
        // IllegalArgumentException.
        return when(uiEvent.eventName) {
            "UpdateSearchKeyEvent" -> UpdateSearchKeyEvent(uiEvent.params["searchKey"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
//auto generate end
}
