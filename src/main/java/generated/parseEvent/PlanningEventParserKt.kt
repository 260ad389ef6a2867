/*
 * Serializes and names PlanningEvents, paired with PlanningEventParser.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.planning.PlanningEvent

//generatedCodeStart
fun PlanningEvent.stringify(): String = when(this) {
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Like stringify, this has only the else branch, so it throws IllegalArgumentException for any
 * event.
 */
fun PlanningEvent.getName(): String = when(this) {
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
//generatedCodeEnd
