package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Only SaveEvent and MediasAddedEvent are serialized. Any other EntryEvent throws
 * IllegalArgumentException.
 */
fun org.welvitra.diary.core.presentation.screen.entry.EntryEvent.stringify(): String {
    return when (this) {
        is org.welvitra.diary.core.presentation.screen.entry.SaveEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.entry.SaveEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Each string equals the subtype's simple class name. Keep this list in step with the stringify
 * branches above.
 */
val org.welvitra.diary.core.presentation.screen.entry.EntryEvent.name: String
    get() = when (this) {
        is org.welvitra.diary.core.presentation.screen.entry.SaveEvent -> "SaveEvent"
        is org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent -> "MediasAddedEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
