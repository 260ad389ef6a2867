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

/**
 * ToEditModeEvent, DeleteEntryEvent and GuideOrganizingDoneEvent are singletons returned without
 * reading params. Only SaveEvent and MediasAddedEvent need a "jsonString" payload.
 */
object EntryEventParser {
    fun toEvent(uiEvent: UIEvent): EntryEvent {
        when(uiEvent.name) {
            "ToEditModeEvent" -> return ToEditModeEvent
            "DeleteEntryEvent" -> return DeleteEntryEvent
            "SaveEvent" -> return JSON.parse(SaveEvent.serializer(), getStringFromMap(uiEvent.params, "jsonString"))
            "GuideOrganizingDoneEvent" -> return GuideOrganizingDoneEvent
            "MediasAddedEvent" -> return JSON.parse(MediasAddedEvent.serializer(), getStringFromMap(uiEvent.params, "jsonString"))
        }
        // Unknown names throw IllegalArgumentException.
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
