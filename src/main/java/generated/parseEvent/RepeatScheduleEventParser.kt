/*
 * Rebuilds a repeat-schedule event from a UIEvent. Only "LoadEvent" is accepted, and it is decoded
 * from the "jsonString" parameter into repeatSchedule's LoadEvent rather than the
 * quickAccessSection class of the same name, since the import fixes which serializer is used.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.repeatSchedule.LoadEvent
import org.welvitra.diary.core.presentation.screen.repeatSchedule.RepeatScheduleEvent

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
object RepeatScheduleEventParser {
    fun toEvent(uiEvent: UIEvent): RepeatScheduleEvent{
        when(uiEvent.name) {
        
            "LoadEvent" -> {
                return JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
