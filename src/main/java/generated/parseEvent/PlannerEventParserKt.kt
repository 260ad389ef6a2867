/*
 * Encoding and naming for PlannerEvent. Both stringify and name contain only an else branch, so
 * every receiver throws IllegalArgumentException.
 */
@file:JvmName("PlannerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.planner.PlannerEvent

fun PlannerEvent.stringify(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val PlannerEvent.name: String
    get() {
        return when (this) {
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
