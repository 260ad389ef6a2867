/*
 * Rebuilds a ScheduleHabitEvent from a UIEvent by its name; only LoadEvent is known, decoded from
 * the JSON text stored under the jsonString parameter.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.scheduleHabit.LoadEvent
import org.welvitra.diary.core.presentation.screen.scheduleHabit.ScheduleHabitEvent

object ScheduleHabitEventParser {
    fun toEvent(uiEvent: UIEvent): ScheduleHabitEvent {
        // Any other name throws IllegalArgumentException that carries the whole UIEvent.
        return when(uiEvent.name) {
            "LoadEvent" -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent") }
    }
}
