/*
 * Encodes a note-screen event as JSON through its subtype's serializer and gives the matching type
 * name. These are the two pieces NoteEventParser.toEvent takes back, and any other subtype throws
 * IllegalArgumentException.
 */
@file:JvmName("NoteEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.note.DeleteEvent
import org.welvitra.diary.core.presentation.screen.note.ExportAsGuidanceEvent
import org.welvitra.diary.core.presentation.screen.note.NoteEvent
import org.welvitra.diary.core.presentation.screen.note.SaveEvent
import org.welvitra.diary.core.presentation.screen.note.ToEditModeEvent

/**
 * Only the first matching is branch runs, so the order matters only if one of these types extended
 * another.
 */
fun NoteEvent.stringify(): String = when(this) {
    is ToEditModeEvent -> JSON.stringify(ToEditModeEvent.serializer(), this)
    is DeleteEvent -> JSON.stringify(DeleteEvent.serializer(), this)
    is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
    is ExportAsGuidanceEvent -> JSON.stringify(ExportAsGuidanceEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}

/**
 * Each returned string must equal the name NoteEventParser.toEvent matches, or the event cannot be
 * decoded again.
 */
fun NoteEvent.getName(): String = when(this) {
    is ToEditModeEvent -> "ToEditModeEvent"
    is DeleteEvent -> "DeleteEvent"
    is SaveEvent -> "SaveEvent"
    is ExportAsGuidanceEvent -> "ExportAsGuidanceEvent"
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}
