/*
 * Works in the reverse direction of WhiteboardSnapshotEventParser. stringify encodes a DeleteEvent
 * to JSON, and getName returns "DeleteEvent", the key under which toEvent parses it back. Any
 * other WhiteboardSnapshotEvent subtype throws IllegalArgumentException.
 */
@file:JvmName("WhiteboardSnapshotEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.whiteboardSnapshot.DeleteEvent
import org.welvitra.diary.core.presentation.screen.whiteboardSnapshot.WhiteboardSnapshotEvent

fun WhiteboardSnapshotEvent.stringify(): String {
    return when (this) {
        is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun WhiteboardSnapshotEvent.getName(): String {
    return when (this) {
        is DeleteEvent -> "DeleteEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
