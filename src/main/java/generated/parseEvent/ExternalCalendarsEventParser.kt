/*
 * Converts the external-calendars screen's three events between UIEvent form and their typed
 * classes. toEvent reads the event name, picks the matching class serializer and parses the JSON
 * text stored under "jsonString". The stringify extension and the name property work in reverse on
 * an existing event. The strings in name must stay identical to the ones toEvent switches on, or
 * an event rebuilt from its own name would not be recognised.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.externalCalendars.ExternalCalendarsEvent

object ExternalCalendarsEventParser {
    fun toEvent(uiEvent: UIEvent): ExternalCalendarsEvent {
        // The name alone does not identify the screen: "LoadEvent" also appears in
        // FileManagerEventParser, mapped to a different class. The caller's choice of parser
        // object decides which one is built. Names not listed here throw IllegalArgumentException.
        return when (uiEvent.name) {
            "LoadEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.externalCalendars.LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "StartIntegrationOAuthEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.externalCalendars.StartIntegrationOAuthEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DisconnectIntegrationEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.externalCalendars.DisconnectIntegrationEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.externalCalendars.ExternalCalendarsEvent.stringify(): String {
    // Every branch uses the serializer of the exact subclass. Any other subtype of
    // ExternalCalendarsEvent throws.
    return when (this) {
        is org.welvitra.diary.core.presentation.screen.externalCalendars.LoadEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.externalCalendars.LoadEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.externalCalendars.StartIntegrationOAuthEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.externalCalendars.StartIntegrationOAuthEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.externalCalendars.DisconnectIntegrationEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.externalCalendars.DisconnectIntegrationEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.externalCalendars.ExternalCalendarsEvent.name: String
    get() = when (this) {
        is org.welvitra.diary.core.presentation.screen.externalCalendars.LoadEvent -> "LoadEvent"
        is org.welvitra.diary.core.presentation.screen.externalCalendars.StartIntegrationOAuthEvent -> "StartIntegrationOAuthEvent"
        is org.welvitra.diary.core.presentation.screen.externalCalendars.DisconnectIntegrationEvent -> "DisconnectIntegrationEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
