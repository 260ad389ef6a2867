/*
 * Rebuilds a WhiteboardSnapshotEvent from a UIEvent. Only the name "DeleteEvent" is accepted, with
 * its "jsonString" param parsed by DeleteEvent.serializer(). Other names throw
 * IllegalArgumentException that includes the UIEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.whiteboardSnapshot.DeleteEvent
import org.welvitra.diary.core.presentation.screen.whiteboardSnapshot.WhiteboardSnapshotEvent

object WhiteboardSnapshotEventParser {
    fun toEvent(uiEvent: UIEvent): WhiteboardSnapshotEvent {
        when (uiEvent.name) {
            "DeleteEvent" -> return parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
