/*
 * Maps a view-state editing item onto its render-data counterpart, picking the subclass to match
 * the source case and carrying over the edited title and order, not any original values.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState

fun EditingNoteItemsViewState.EditingItem.toRD(): RDEditingItem {
    // Because the when is used as a value, it has to cover every case, so no else branch is
    // needed.
    return when (this) {
        is EditingNoteItemsViewState.EditingItem.Existing -> {
            RDEditingItem.Existing(
                noteItem = (this.noteItem as Entity).toRD(),
                title = this.newTitle,
                id = this.id,
                order = this.newOrder
            )
        }
        is EditingNoteItemsViewState.EditingItem.New -> {
            RDEditingItem.New(
                title = this.newTitle,
                id = this.id,
                order = this.newOrder
            )
        }
    }
}
