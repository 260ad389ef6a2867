/*
 * Turns a UIEvent from the UI back into a TodayHabitsEvent by matching its event name to the class
 * simple name and decoding the JSON stored under the jsonString parameter.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.todayHabits.LoadEvent
import org.welvitra.diary.core.presentation.screen.todayHabits.TodayHabitsEvent

object TodayHabitsEventParser {
    fun toEvent(uiEvent: UIEvent): TodayHabitsEvent {
        // Only LoadEvent is recognised; any other name throws IllegalArgumentException.
        return when (uiEvent.eventName) {
            LoadEvent::class.simpleName -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw  IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
