/*
 * Turns a UIEvent into a typed EditPlanningItemEvent by choosing a serializer from the event name
 * and parsing the params entry under "jsonString" with the shared JSON config.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editPlanningItem.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editPlanningItem.EditPlanningItemEvent
import org.welvitra.diary.core.presentation.screen.editPlanningItem.SaveEvent

object EditPlanningItemEventParser {

    fun toEvent(uiEvent: UIEvent): EditPlanningItemEvent {
        // The names here must match what the name extension returns for SaveEvent and DeleteEvent;
        // anything else throws IllegalArgumentException.
        return when (uiEvent.eventName) {
            "SaveEvent" -> parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteEvent" -> parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
