/*
 * Rebuilds a ViewEntityEvent from a UIEvent. The name "ReplaceEvent" has its "jsonString" param
 * parsed with ReplaceEvent.serializer(), and any other name throws IllegalArgumentException that
 * includes the UIEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.viewEntity.ReplaceEvent
import org.welvitra.diary.core.presentation.screen.viewEntity.ViewEntityEvent

object ViewEntityEventParser {
    fun toEvent(uiEvent: UIEvent): ViewEntityEvent {
        when (uiEvent.name) {
            "ReplaceEvent" -> return parse(JSON, ReplaceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
