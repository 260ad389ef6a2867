/*
 * Decodes map-screen UIEvents by name into QueryEvent or SearchExistingPlacesEvent, each parsed
 * with the shared JSON configuration from the string under jsonString. Every other name throws
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.map.MapEvent
import org.welvitra.diary.core.presentation.screen.map.QueryEvent
import org.welvitra.diary.core.presentation.screen.map.SearchExistingPlacesEvent

object MapEventParser {
    /**
     * QueryEvent here is the map package's class, not the medias one, so the same name decodes
     * differently depending on which screen's parser is called.
     */
    fun toEvent(uiEvent: UIEvent): MapEvent = when(uiEvent.name) {
        "QueryEvent" -> parse(JSON, QueryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "SearchExistingPlacesEvent" -> parse(JSON, SearchExistingPlacesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
