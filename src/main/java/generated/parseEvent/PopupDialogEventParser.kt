/*
 * Builds a popup-dialog event from a UIEvent. Only "AddInboxItemEvent" is handled, and its
 * "jsonString" parameter is decoded with that class's serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.popupDialog.AddInboxItemEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogEvent

object PopupDialogEventParser {
    fun toEvent(uiEvent: UIEvent): PopupDialogEvent {
        // Names are compared exactly. Any other name, or the same name with different letter case,
        // throws IllegalArgumentException carrying the UIEvent.
        return when (uiEvent.name) {
            "AddInboxItemEvent" -> JSON.parse(
                 AddInboxItemEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
