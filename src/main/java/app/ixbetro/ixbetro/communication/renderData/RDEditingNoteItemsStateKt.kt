/*
 * Converts the whole editing view state to render data, mapping each item in list order and
 * copying the flags unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState

fun EditingNoteItemsViewState.toRD(): RDEditingNoteItemsState {
    // error stays null when the view state has none, and is otherwise converted through its own
    // toRD.
    return RDEditingNoteItemsState(
        noteId = noteId,
        editingItems = editingItems.map { it.toRD() },
        renderContent = this.renderContent,
        finished = this.finished,
        progressIndicatorShown = this.progressIndicatorShown,
        progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged,
        error = this.error?.let { it.toRD() }
    )

}
