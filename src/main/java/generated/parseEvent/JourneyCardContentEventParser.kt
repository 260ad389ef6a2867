/*
 * Converts journey-card events between UIEvent messages and typed objects. This screen's LoadEvent
 * is the single case: toEvent decodes it from the "jsonString" parameter, and stringify and
 * getName encode and name it.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.journeyCardContent.JourneyCardContentEvent
import org.welvitra.diary.core.presentation.screen.journeyCardContent.LoadEvent

object JourneyCardContentEventParser {
    fun toEvent(uiEvent: UIEvent): JourneyCardContentEvent {
        // Matching "LoadEvent" selects the journeyCardContent LoadEvent type imported above, not
        // the journal-section type of the same name.
        return when (uiEvent.name) {
            "LoadEvent"
            -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun JourneyCardContentEvent.stringify(): String {
    return when (this) {
        is LoadEvent
        -> JSON.stringify(LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun JourneyCardContentEvent.getName(): String {
    // Any other subtype throws IllegalArgumentException.
    return when (this) {
        is LoadEvent
        -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
