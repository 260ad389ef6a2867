/*
 * Turns a generic UIEvent into a typed EditUserActionEvent by matching the event name and decoding
 * the JSON string stored under the jsonString parameter.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editUserAction.EditUserActionEvent
import org.welvitra.diary.core.presentation.screen.editUserAction.LoadEvent

object EditUserActionEventParser {
    fun toEvent(uiEvent: UIEvent): EditUserActionEvent {
        // The only name accepted is LoadEvent; any other name throws IllegalArgumentException with
        // the whole UIEvent in the message.
        return when (uiEvent.name) {
            "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
