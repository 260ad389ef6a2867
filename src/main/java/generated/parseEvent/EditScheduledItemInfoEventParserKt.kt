/*
 * Serializes the one known edit-scheduled-item-info event, LoadEvent, to JSON and gives its name.
 * Any other subtype throws in both functions.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editScheduledItemInfo.EditScheduledItemInfoEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItemInfo.LoadEvent

public fun EditScheduledItemInfoEvent.stringify(): String = when(this) {
    is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * "LoadEvent" is the key EditScheduledItemInfoEventParser.toEvent expects.
 */
public fun EditScheduledItemInfoEvent.getName(): String = when(this) {
    is LoadEvent -> "LoadEvent"
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}
