/*
 * Mirrors DaysPlannerEventParser in the other direction. stringify encodes the event as JSON and
 * getName returns the label toEvent switches on. Only LoadEvent is covered, so other subtypes
 * throw.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.daysPlanner.DaysPlannerEvent

fun DaysPlannerEvent.stringify(): String {

    when (this) {

        is org.welvitra.diary.core.presentation.screen.daysPlanner.LoadEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.daysPlanner.LoadEvent>(
            org.welvitra.diary.core.presentation.screen.daysPlanner.LoadEvent.serializer(),
            this
        )

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The label and the parser's case string have to stay identical, since toEvent picks the target
 * class by this name alone.
 */
fun DaysPlannerEvent.getName(): String {
    when (this) {

        is org.welvitra.diary.core.presentation.screen.daysPlanner.LoadEvent -> return "LoadEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
