/*
 * Rebuilds a note-manager event from a UIEvent by name. The JSON in its "jsonString" param is
 * decoded with the LoadEvent or LoadMoreEvent serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.noteManager.LoadEvent
import org.welvitra.diary.core.presentation.screen.noteManager.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.noteManager.NoteManagerEvent

object NoteManagerEventParser {
    /**
     * These names are shared with other screens' events, such as the new timeline's LoadMoreEvent,
     * so only routing to this parser makes them note-manager events. Other names throw
     * IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): NoteManagerEvent = when(uiEvent.name) {
        "LoadEvent" -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NoteManagerEvent
        "LoadMoreEvent" -> JSON.parse(LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NoteManagerEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
