/*
 * Maps timeline-for-places events to and from JSON. toEvent reads the event name from a UIEvent,
 * decodes its "jsonString" parameter with the shared JSON instance, and returns a QueryEvent.
 * stringify and name produce the text and the key for the same subtype, and anything else raises
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.timelineForPlaces.QueryEvent
import org.welvitra.diary.core.presentation.screen.timelineForPlaces.TimelineForPlacesEvent

public object TimelineForPlacesEventParser {
    public fun toEvent(uiEvent: UIEvent): TimelineForPlacesEvent = when (uiEvent.name) {
        "QueryEvent" -> parse(JSON, QueryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

public fun TimelineForPlacesEvent.stringify(): String = when (this) {
    is QueryEvent -> stringify(JSON, QueryEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Returns the same string that toEvent matches on, so a name paired with stringify output under
 * "jsonString" decodes back to a QueryEvent.
 */
public val TimelineForPlacesEvent.name: String
    get() = when (this) {
        is QueryEvent -> "QueryEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
