/*
 * toEvent has no name branches, so any UIEvent reaches the else and throws
 * IllegalArgumentException that includes the UIEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.allTasks.AllTasksEvent

object AllTasksEventParser {
    fun toEvent(uiEvent: UIEvent): AllTasksEvent {
        return when(uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")

        }
    }
}
