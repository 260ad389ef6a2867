/*
 * Flat render-data snapshot of the note item editing screen, with converted items, display flags
 * and an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEditingNoteItemsState(


    val noteId: String?,

    val editingItems: List<RDEditingItem>,
    val renderContent: Boolean,
    val finished: Boolean,

    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
