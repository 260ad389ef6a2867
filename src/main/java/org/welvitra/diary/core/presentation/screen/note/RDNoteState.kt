/*
 * Carries the note screen's render data as plain values for the view layer.
 */
package org.welvitra.diary.core.presentation.screen.note

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUINote

/**
 * note, noteId and data are nullable, and toRD leaves noteId null while the state is not yet
 * initialized.
 */
data class RDNoteState(
    val note: RDUINote?,
    val onEditing: Boolean,
    val noteId: String?,
    val data: String?,
    val filesFromDragDropToAdd: List<RDUIJIFile>,
    val toResetEditingData: Boolean,
) : RDState()
