/*
 * Rebuilds a cloud-file screen event from a UIEvent by matching its name and decoding the JSON
 * held under the jsonString param.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.cloudFile.CloudFileEvent
import org.welvitra.diary.core.presentation.screen.cloudFile.FileUrlChangedEvent

object CloudFileEventParser {
    fun toEvent(uiEvent: UIEvent): CloudFileEvent {
        // Only FileUrlChangedEvent is known; any other name throws IllegalArgumentException before
        // params are read.
        return when (uiEvent.name) {
            "FileUrlChangedEvent" -> parse(JSON, FileUrlChangedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CloudFileEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
