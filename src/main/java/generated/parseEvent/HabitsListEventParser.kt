/*
 * Builds the habits-list screen's SearchEvent from a plain "key" parameter. stringify and name
 * have only throwing else branches.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.habitsList.HabitsListEvent
import org.welvitra.diary.core.presentation.screen.habitsList.SearchEvent

object HabitsListEventParser {
    fun toEvent(uiEvent: UIEvent): HabitsListEvent {
        // params["key"] is cast straight to String, so a missing key or a non-String value throws.
        // Any other name throws IllegalArgumentException.
        return when (uiEvent.name) {
            "SearchEvent" -> SearchEvent(key = uiEvent.params["key"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.habitsList.HabitsListEvent.stringify(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.habitsList.HabitsListEvent.name: String
    get() = when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
