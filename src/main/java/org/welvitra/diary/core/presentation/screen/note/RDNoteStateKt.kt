/*
 * Converts a NoteViewState into RDNoteState. Note fields are copied in the constructor, and the
 * shared render flags are set afterwards in an apply block.
 */
package org.welvitra.diary.core.presentation.screen.note

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile
import presentation.communication.renderData.toRDUINote
import serializable.toSerializable
import entity.support.ui.UINote
import entity.entityData.NoteData

/**
 * The persisted UI and data are cast to note types and converted only when present, and data
 * becomes a stringified serializable form. toResetEditingData mirrors dataModifiedElsewhere.
 */
fun NoteViewState.toRD(): RDNoteState =
    RDNoteState(
        note = (this.initializedPersistedUI as UINote?)?.toRDUINote(),
        onEditing = this.onEditing,
        noteId = if (this.initialized) this.noteId else null,
        data = (this.initializedPersistedData as NoteData?)?.toSerializable()?.stringify(),
        filesFromDragDropToAdd = this.filesFromDragDropToAdd.map { it.toRDUIJIFile() },
        toResetEditingData = this.dataModifiedElsewhere,
        ).apply {
            // These fields belong to the RDState base rather than the constructor, so they are set
            // after construction. renderContent takes the state's toRenderContent.
            renderContent = this@toRD.toRenderContent
            finished = this@toRD.finished
            progressIndicatorShown = this@toRD.progressIndicatorShown
            progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
            showInAppNotification = this@toRD.showInAppNotification?.toRD()
        }
