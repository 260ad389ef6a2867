/*
 * Decodes the two organizer content info events, LoadEvent and EditContentOrganizersEvent, from
 * the JSON text under the jsonString parameter, choosing the serializer by the UIEvent name.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.EditContentOrganizersEvent
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.LoadEvent
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.OrganizerContentInfoEvent

object OrganizerContentInfoEventParser {

	/**
	 * Names are matched exactly, and any other name throws IllegalArgumentException with the
	 * UIEvent in its message.
	 */
	fun toEvent(uiEvent: UIEvent): OrganizerContentInfoEvent {
        return when (uiEvent.name) {
			"LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"EditContentOrganizersEvent" -> parse(JSON, EditContentOrganizersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
