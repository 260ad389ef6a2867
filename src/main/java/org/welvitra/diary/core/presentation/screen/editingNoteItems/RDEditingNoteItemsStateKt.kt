/*
 * Converts the view state into render data by mapping each entry through the aliased core toRD and
 * copying the base flags.
 */
@file:JvmName("RDEditingNoteItemsStateKt")

package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun EditingNoteItemsViewState.toRD(): RDEditingNoteItemsState {
    return RDEditingNoteItemsState(
            noteId = noteId,
            editingItems = editingItems.map { it.toCoreRD() }
    ).apply {
        renderContent = this@toRD.renderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The error uses the other toRD, and a null error stays null.
        error = this@toRD.error?.toRD()
    }
}
