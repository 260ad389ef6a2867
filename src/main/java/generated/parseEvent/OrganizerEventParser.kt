/*
 * Decodes the organizer screen's single event: a UIEvent named DeleteEvent has the JSON under its
 * jsonString parameter parsed into a DeleteEvent, and every other name throws
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.organizer.DeleteEvent
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerEvent

object OrganizerEventParser {

	fun toEvent(uiEvent: UIEvent): OrganizerEvent {
        return when (uiEvent.name) {
			"DeleteEvent" -> parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
