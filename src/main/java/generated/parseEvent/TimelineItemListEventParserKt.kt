/*
 * Converts in the direction opposite to TimelineItemListEventParser: stringify serializes an event
 * to JSON, and getName gives the name the parser dispatches on. QueryEvent is the only supported
 * subtype, and others throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.timelineItemList.QueryEvent
import org.welvitra.diary.core.presentation.screen.timelineItemList.TimelineItemListEvent

fun TimelineItemListEvent.stringify(): String {
    when (this) {
        is QueryEvent -> {
            return stringify(JSON, QueryEvent.serializer(), this)
        }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun TimelineItemListEvent.getName(): String {
    when (this) {
        is QueryEvent -> {
            // This string must match the name that TimelineItemListEventParser.toEvent checks, or
            // a stringified event cannot be parsed back.
            return "QueryEvent"
        }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
