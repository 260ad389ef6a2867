/*
 * Flattens RDNoteState into a string-keyed map that holds both the note fields and the render
 * fields from the RDState base.
 */
package org.welvitra.diary.core.presentation.screen.note

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

/**
 * Nested values are converted too: the note through its RDUIEntity toMap, each file in the list,
 * and the notification when present. A null note or notification stays null.
 */
fun RDNoteState.toMap(): Map<String, Any?> {
    return mapOf(
        "note" to (note as RDUIEntity?)?.toMap(),
        "onEditing" to onEditing,
        "noteId" to noteId,
        "data" to data,
        "filesFromDragDropToAdd" to filesFromDragDropToAdd.map { it.toMap() },
        "toResetEditingData" to toResetEditingData,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
