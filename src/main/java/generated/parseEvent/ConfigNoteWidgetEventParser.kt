/*
 * Builds a ConfigNoteWidgetEvent from a UIEvent by name. Unlike the JSON-based parser, it
 * constructs NoteSelectedEvent directly from its "note" parameter.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.configNoteWidget.ConfigNoteWidgetEvent
import org.welvitra.diary.core.presentation.screen.configNoteWidget.NoteSelectedEvent

object ConfigNoteWidgetEventParser {

    fun toEvent(uiEvent: UIEvent): ConfigNoteWidgetEvent {
        return when (uiEvent.name) {

            // The cast throws if "note" is missing or is not a String.
            NoteSelectedEvent::class.simpleName ->
                NoteSelectedEvent(note = uiEvent.params["note"] as String)

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
