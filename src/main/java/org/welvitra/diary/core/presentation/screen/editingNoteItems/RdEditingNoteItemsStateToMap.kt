/*
 * Converts an RDEditingNoteItemsState into a map keyed by field name. Each editing item and the
 * optional error are turned into maps by their own toMap extensions.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.presentation.communication.renderData.toMap
import presentation.communication.renderData.toMap

/**
 * The error entry is null when no error is set. The other flags and fields go in unchanged.
 */
fun RDEditingNoteItemsState.toMap(): Map<String, Any?> {
    return mapOf(
        "noteId" to noteId,
        "editingItems" to editingItems.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap()
    )
}
