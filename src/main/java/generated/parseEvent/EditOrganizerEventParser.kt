/*
 * Rebuilds an edit-organizer event from a UIEvent. A name of "SaveEvent" or "DeleteEvent" selects
 * the serializer, and the "jsonString" parameter supplies the JSON decoded with the shared
 * configuration.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editOrganizer.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editOrganizer.EditOrganizerEvent
import org.welvitra.diary.core.presentation.screen.editOrganizer.SaveEvent

public object EditOrganizerEventParser {
    /**
     * SaveEvent and DeleteEvent here are the editOrganizer classes, chosen by the imports, not the
     * classes of the same name used by other screens.
     */
    public fun toEvent(uiEvent: UIEvent): EditOrganizerEvent = when(uiEvent.name) {
        "SaveEvent" -> {
           parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditOrganizerEvent
        }
        "DeleteEvent" -> {
           parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditOrganizerEvent
        }
        else -> {
            // Any other name is rejected, with the whole UIEvent included in the message.
            throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
