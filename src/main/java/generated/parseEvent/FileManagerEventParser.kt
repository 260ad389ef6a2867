/*
 * Converts the file-manager screen's events to and from UIEvent form. toEvent parses the
 * "jsonString" parameter with the serializer chosen by name, and stringify and name serialize and
 * label an existing event. The names must match the strings in toEvent for a round trip to work.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.fileManager.FileManagerEvent

object FileManagerEventParser {
    fun toEvent(uiEvent: UIEvent): FileManagerEvent {
        // "LoadEvent" here builds the fileManager LoadEvent, not the externalCalendars one of the
        // same name. Any other name throws IllegalArgumentException.
        return when (uiEvent.name) {
            "LoadEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.fileManager.LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadMoreEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.fileManager.LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.fileManager.FileManagerEvent.stringify(): String {
    return when (this) {
        is org.welvitra.diary.core.presentation.screen.fileManager.LoadEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.fileManager.LoadEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.fileManager.LoadMoreEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.fileManager.LoadMoreEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.fileManager.FileManagerEvent.name: String
    get() = when (this) {
        is org.welvitra.diary.core.presentation.screen.fileManager.LoadEvent -> "LoadEvent"
        is org.welvitra.diary.core.presentation.screen.fileManager.LoadMoreEvent -> "LoadMoreEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
