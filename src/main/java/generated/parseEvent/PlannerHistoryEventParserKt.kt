/*
 * Encodes planner-history events to JSON, using each subclass's own serializer. It also returns
 * the name string that PlannerHistoryEventParser.toEvent dispatches on.
 */
@file:JvmName("PlannerHistoryEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.plannerHistory.LoadEvent
import org.welvitra.diary.core.presentation.screen.plannerHistory.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.plannerHistory.PlannerHistoryEvent

fun PlannerHistoryEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
        is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Returns "LoadEvent" or "LoadMoreEvent", matching the parser's case strings. plannerSection and
 * repeatSchedule also tag their events "LoadEvent", so this name alone does not tell which
 * screen's parser applies.
 */
val PlannerHistoryEvent.name: String
    get() {
        return when (this) {
            is LoadEvent -> "LoadEvent"
            is LoadMoreEvent -> "LoadMoreEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
