/*
 * Rebuilds a note-screen event from a UIEvent by choosing the subtype serializer from the event's
 * name and decoding the JSON in its "jsonString" param. The four names accepted match those from
 * NoteEvent.getName.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.note.DeleteEvent
import org.welvitra.diary.core.presentation.screen.note.ExportAsGuidanceEvent
import org.welvitra.diary.core.presentation.screen.note.NoteEvent
import org.welvitra.diary.core.presentation.screen.note.SaveEvent
import org.welvitra.diary.core.presentation.screen.note.ToEditModeEvent

object NoteEventParser {
    /**
     * Only the name picks the serializer, so for "DeleteEvent" the JSON in the params is decoded
     * as a DeleteEvent. Any name outside these four throws IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): NoteEvent = when(uiEvent.name) {
        "SaveEvent" -> JSON.parse(SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NoteEvent
        "ExportAsGuidanceEvent" -> JSON.parse(ExportAsGuidanceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NoteEvent
        "DeleteEvent" -> JSON.parse(DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NoteEvent
        "ToEditModeEvent" -> JSON.parse(ToEditModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as NoteEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
