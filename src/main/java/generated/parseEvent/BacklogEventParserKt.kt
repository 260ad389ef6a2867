/*
 * Gives QueryBacklogEvent, the one BacklogEvent variant handled, a JSON form and a name. Any other
 * BacklogEvent throws IllegalArgumentException from both members.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.backlog.BacklogEvent
import org.welvitra.diary.core.presentation.screen.backlog.QueryBacklogEvent

fun BacklogEvent.stringify(): String {
    when (this) {
        is QueryBacklogEvent -> {
            return (JSON.stringify(QueryBacklogEvent.serializer(), this))
        }
        else -> {
            throw IllegalArgumentException("event is not serializable: $this")
        }
    }
}
/**
 * Returns exactly the key that BacklogEventParser.toEvent matches on, so stringify output plus
 * this name is enough to rebuild the event there.
 */
val BacklogEvent.name: String
    get() {
        when (this) {
            is QueryBacklogEvent -> {
                return "QueryBacklogEvent"
            }
            else -> {
                throw IllegalArgumentException("event is not serializable: $this")
            }
        }
    }
