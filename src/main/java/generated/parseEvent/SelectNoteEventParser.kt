/*
 * Maps a UIEvent to a SelectNoteEvent, where SearchEvent is the one supported name and is built
 * from the key param.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.selectNote.SearchEvent
import org.welvitra.diary.core.presentation.screen.selectNote.SelectNoteEvent

object SelectNoteEventParser {
//auto generate start - do not modify this line
    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): SelectNoteEvent {
        // A missing or non-string key makes the cast throw, and any other name throws
        // IllegalArgumentException.
        return when(uiEvent.eventName) {
            "SearchEvent" -> SearchEvent(uiEvent.params["key"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
//auto generate end
}
