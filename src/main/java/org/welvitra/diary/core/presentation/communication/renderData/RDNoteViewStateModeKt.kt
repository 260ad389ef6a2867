/*
 * Turns the note screen's view-state mode into its render-data counterpart, one case for each
 * constant.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState

fun NoteViewState.Mode.toRD(): RDNoteViewStateMode {
    // The when has no else branch, so any new Mode constant must be given a case here.
    return when(this) {
        NoteViewState.Mode.Edit -> RDNoteViewStateMode.Edit
        NoteViewState.Mode.View -> RDNoteViewStateMode.View
    }
}
