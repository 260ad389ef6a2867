/*
 * Declares the parser and the stringify and name functions for the habit-drop-schedule screen's
 * events. Each of them consists only of an else branch that throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.habitDropSchedule.HabitDropScheduleEvent

object HabitDropScheduleEventParser {
    fun toEvent(uiEvent: UIEvent): HabitDropScheduleEvent {
        // Whatever name the UIEvent carries, this call throws IllegalArgumentException.
        return when (uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.habitDropSchedule.HabitDropScheduleEvent.stringify(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.habitDropSchedule.HabitDropScheduleEvent.name: String
    get() = when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
