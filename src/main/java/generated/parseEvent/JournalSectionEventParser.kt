/*
 * Converts journal-section events between UIEvent messages and typed objects, with LoadEvent as
 * the one supported case. toEvent decodes the "jsonString" parameter, stringify encodes, and
 * getName returns the dispatch name.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.journalSection.JournalSectionEvent
import org.welvitra.diary.core.presentation.screen.journalSection.LoadEvent

object JournalSectionEventParser {
    /**
     * The name "LoadEvent" is also used by other screens' parsers, so the screen is chosen by
     * which parser is called, not by the name.
     */
    fun toEvent(uiEvent: UIEvent): JournalSectionEvent {
        return when (uiEvent.name) {
            "LoadEvent"
            -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

/**
 * Throws IllegalArgumentException for any subtype other than this package's LoadEvent.
 */
fun JournalSectionEvent.stringify(): String {
    return when (this) {
        is LoadEvent
        -> JSON.stringify(LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun JournalSectionEvent.getName(): String {
    return when (this) {
        is LoadEvent
        -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
