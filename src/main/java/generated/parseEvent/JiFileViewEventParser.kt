/*
 * Converts file-view events between UIEvent messages and typed objects, with ReplaceEvent as the
 * single supported case in each direction. toEvent decodes the "jsonString" parameter, stringify
 * encodes, and getName gives the matching dispatch name.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.jiFileView.JiFileViewEvent
import org.welvitra.diary.core.presentation.screen.jiFileView.ReplaceEvent

object JiFileViewEventParser {
    /**
     * Any name other than "ReplaceEvent" throws IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): JiFileViewEvent {
        return when (uiEvent.name) {
            "ReplaceEvent"
            -> JSON.parse(ReplaceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

/**
 * Any other JiFileViewEvent subtype throws rather than being encoded.
 */
fun JiFileViewEvent.stringify(): String {
    return when (this) {
        is ReplaceEvent
        -> JSON.stringify(ReplaceEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Returns "ReplaceEvent", the one name that toEvent accepts.
 */
fun JiFileViewEvent.getName(): String {
    return when (this) {
        is ReplaceEvent
        -> "ReplaceEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
