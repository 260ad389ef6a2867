/*
 * Mirrors the core NoteType as a sealed render type, each variant carrying a className string.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.NoteType

sealed class RDNoteType(val className: String) {
    object Text: RDNoteType("Text")
    object List: RDNoteType("List")
}

fun NoteType.toRD(): RDNoteType {
    return when (this) {
        NoteType.Text -> RDNoteType.Text
        // Collection maps to List; any other kind throws IllegalArgumentException.
        NoteType.Collection -> RDNoteType.List
        else -> throw IllegalArgumentException("No RDNoteType for $this")
    }
}
