/*
 * Gives a cloud-file screen event's JSON form and name; both functions handle only
 * FileUrlChangedEvent and throw IllegalArgumentException for any other subtype.
 */
@file:JvmName("CloudFileEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.cloudFile.CloudFileEvent
import org.welvitra.diary.core.presentation.screen.cloudFile.FileUrlChangedEvent

fun CloudFileEvent.stringify(): String {
    return when (this) {
        is FileUrlChangedEvent -> stringify(JSON, FileUrlChangedEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The returned string equals the key CloudFileEventParser.toEvent switches on, so this name
 * selects FileUrlChangedEvent there.
 */
fun CloudFileEvent.getName(): String {
    return when (this) {
        is FileUrlChangedEvent -> "FileUrlChangedEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
