/*
 * Mirrors NoteViewState.Mode as a sealed render type, one variant per mode with a className
 * string.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState

sealed class RDNoteViewStateMode(val className: String) {
    object View: RDNoteViewStateMode("View")
    object Edit: RDNoteViewStateMode("Edit")
}

fun NoteViewState.Mode.toRD(): RDNoteViewStateMode {
    // There is no else branch, so any added Mode must get a mapping here before this compiles.
    return when (this) {
        NoteViewState.Mode.View -> RDNoteViewStateMode.View
        NoteViewState.Mode.Edit -> RDNoteViewStateMode.Edit
    }
}
