/*
 * Encodes a WeekPlannerEvent to JSON and gives the name that WeekPlannerEventParser matches on.
 * LoadEvent is the only subtype handled, so stringify and getName both throw
 * IllegalArgumentException for anything else.
 */
@file:JvmName("WeekPlannerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.weekPlanner.LoadEvent
import org.welvitra.diary.core.presentation.screen.weekPlanner.WeekPlannerEvent

fun WeekPlannerEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun WeekPlannerEvent.getName(): String {
    return when (this) {
        is LoadEvent -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
