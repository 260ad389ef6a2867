/*
 * Rebuilds a SetMoodEvent from a UIEvent in one of three ways: QueryFeelsEvent is returned as an
 * object, NewFeelEvent is decoded from JSON under jsonString, and DeleteFeelEvent wraps the feel
 * parameter read directly from the params map.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.setMood.DeleteFeelEvent
import org.welvitra.diary.core.presentation.screen.setMood.NewFeelEvent
import org.welvitra.diary.core.presentation.screen.setMood.QueryFeelsEvent
import org.welvitra.diary.core.presentation.screen.setMood.SetMoodEvent

object SetMoodEventParser {
    fun toEvent(uiEvent: UIEvent): SetMoodEvent {
        // The feel parameter is cast to String, so a missing or non-string value throws instead of
        // producing a DeleteFeelEvent.
        return when(uiEvent.name) {
            "QueryFeelsEvent" -> QueryFeelsEvent
            "NewFeelEvent" -> JSON.parse(NewFeelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteFeelEvent" -> DeleteFeelEvent(uiEvent.params["feel"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent") }
    }
}
