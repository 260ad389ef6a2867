/*
 * Turns a month-planner event into a JSON string and a type name. Only LoadEvent is handled, and
 * any other subtype throws IllegalArgumentException.
 */
@file:JvmName("MonthPlannerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.monthPlanner.LoadEvent
import org.welvitra.diary.core.presentation.screen.monthPlanner.MonthPlannerEvent

/**
 * The smart cast lets LoadEvent's own serializer take this directly.
 */
fun MonthPlannerEvent.stringify(): String = when(this) {
    is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}

/**
 * Returns the plain name string that a receiving parser matches on to choose a serializer.
 */
fun MonthPlannerEvent.getName(): String = when(this) {
    is LoadEvent -> "LoadEvent"
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}
