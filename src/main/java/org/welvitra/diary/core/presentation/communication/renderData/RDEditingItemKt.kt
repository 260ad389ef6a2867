/*
 * Maps the editor's view-state EditingItem to its RDEditingItem counterpart, keeping the same New
 * or Existing case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsViewState.EditingItem

fun EditingItem.toRD(): RDEditingItem {
    return when (this) {
        is EditingItem.New -> {
            // Arguments are positional in title, id, order sequence, so the edited newTitle and
            // newOrder become title and order.
            RDEditingItem.New(
                this.newTitle, this.id, this.newOrder
            )
        }
        is EditingItem.Existing -> {
            RDEditingItem.Existing(
                noteItem.toRD(), this.newTitle, this.id, this.newOrder
            )
        }
    }
}
