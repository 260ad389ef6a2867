/*
 * Maps a UIEvent onto a DaysPlannerEvent by its name and parses the event body from the
 * "jsonString" parameter. "LoadEvent" is the one supported name, and every other name ends in
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.daysPlanner.DaysPlannerEvent

object DaysPlannerEventParser {

    @Suppress("RemoveRedundantQualifierName", "UnnecessaryVariable")
    fun toEvent(uiEvent: UIEvent): DaysPlannerEvent {
        // The class is fully qualified because several screen packages each declare their own
        // LoadEvent. Here "LoadEvent" always means the daysPlanner one.
        when (uiEvent.name) {

            "LoadEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.daysPlanner.LoadEvent>(
                    org.welvitra.diary.core.presentation.screen.daysPlanner.LoadEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
