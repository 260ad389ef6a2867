/*
 * Turns a generic UIEvent into a typed ConfigDetailItemWidgetEvent. It matches the event name
 * against the simple class name, then decodes the JSON text stored under the "jsonString"
 * parameter with that event's serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.ConfigDetailItemWidgetEvent
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.DetailItemSelectedEvent

object ConfigDetailItemWidgetEventParser {

    fun toEvent(uiEvent: UIEvent): ConfigDetailItemWidgetEvent {
        return when (uiEvent.name) {

            // DetailItemSelectedEvent is the one recognised name, and any other name throws
            // IllegalArgumentException.
            DetailItemSelectedEvent::class.simpleName ->
                parse(JSON, DetailItemSelectedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
