/*
 * Maps UIEvents to TaskMetadataEvent and back, with LoadEvent as the only supported type. toEvent
 * reads the "jsonString" param and decodes it with LoadEvent's serializer. stringify encodes with
 * that same serializer, so its output has the shape toEvent expects in that param. Unknown names
 * or subtypes throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.taskMetadata.LoadEvent
import org.welvitra.diary.core.presentation.screen.taskMetadata.TaskMetadataEvent

object TaskMetadataEventParser {
    fun toEvent(uiEvent: UIEvent): TaskMetadataEvent = when (uiEvent.eventName) {
        "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

fun TaskMetadataEvent.stringify(): String = when (this) {
    is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Same literal as in toEvent's branch.
 */
val TaskMetadataEvent.name: String get() = when (this) {
    is LoadEvent -> "LoadEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
