/*
 * Immutable snapshot of the note manager screen. toRD builds it from NoteManagerViewState, and
 * toMap turns it into a map.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import presentation.communication.renderData.RDNoteManagerContent
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUINoteManagerView

data class RDNoteManagerState(
    val view: RDUINoteManagerView?,
    val textSearch: String,
    val limit: Long,
    val content: RDNoteManagerContent?,
    val loading: Boolean
): RDState()
