/*
 * Turns a UIEvent into an EntryEvent and writes some EntryEvents back out. toEvent returns
 * ToEditModeEvent, DeleteEntryEvent and GuideOrganizingDoneEvent as the named objects with no
 * params read, and decodes SaveEvent and MediasAddedEvent from the "jsonString" param. The reverse
 * side, stringify and the name property, covers only those two decoded events, so the three object
 * events parse but cannot be written out.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.entry.DeleteEntryEvent
import org.welvitra.diary.core.presentation.screen.entry.EntryEvent
import org.welvitra.diary.core.presentation.screen.entry.GuideOrganizingDoneEvent
import org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent
import org.welvitra.diary.core.presentation.screen.entry.SaveEvent
import org.welvitra.diary.core.presentation.screen.entry.ToEditModeEvent
import org.welvitra.diary.core.component.stringify

object EntryEventParser {
    fun toEvent(uiEvent: UIEvent): EntryEvent {
        when(uiEvent.name) {
            "ToEditModeEvent" -> return ToEditModeEvent
            "DeleteEntryEvent" -> return DeleteEntryEvent
            "SaveEvent" -> return JSON.parse(SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "GuideOrganizingDoneEvent" -> return GuideOrganizingDoneEvent
            "MediasAddedEvent" -> return JSON.parse(MediasAddedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}

/**
 * Encodes through the imported component stringify with JSON passed as the first argument; the
 * data-free EntryEvent objects fall to else and throw.
 */
fun org.welvitra.diary.core.presentation.screen.entry.EntryEvent.stringify(): String {
    return when (this) {
        is org.welvitra.diary.core.presentation.screen.entry.SaveEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.entry.SaveEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Unlike the getName functions elsewhere in this package, this is an extension property; it
 * returns the literals toEvent matches for its two JSON-backed events and throws for the rest.
 */
val org.welvitra.diary.core.presentation.screen.entry.EntryEvent.name: String
    get() = when (this) {
        is org.welvitra.diary.core.presentation.screen.entry.SaveEvent -> "SaveEvent"
        is org.welvitra.diary.core.presentation.screen.entry.MediasAddedEvent -> "MediasAddedEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
