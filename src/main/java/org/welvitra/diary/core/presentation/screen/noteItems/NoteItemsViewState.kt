/*
 * Holds the on-due, snoozed and finished collection-item lists for the note-items screen, plus a
 * note string. gotNoteItems replaces all of them in one call and then requests a render.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.component.architecture.ViewState

class NoteItemsViewState(
        var onDue: List<UIEmbedding.CollectionItem> = listOf(),
        var snoozed: List<UIEmbedding.CollectionItem> = listOf(),
        var finishedItems: List<UIEmbedding.CollectionItem> = listOf()
): ViewState() {
    override fun reset() {
        super.reset()
    }

    /**
     * Sets initialized and note before the lists, then calls renderContent. It returns this, so
     * the caller can pass the same updated state on.
     */
    fun gotNoteItems(onDue: List<UIEmbedding.CollectionItem>,
                     snoozed: List<UIEmbedding.CollectionItem>,
                     finishedItems: List<UIEmbedding.CollectionItem>,
                     note: String): NoteItemsViewState {
        initialized = true
        this.note = note
        this.onDue = onDue
        this.snoozed = snoozed
        this.finishedItems = finishedItems

        renderContent()
        return this
    }

    var initialized = false

    /**
     * Because this is lateinit, reading note before the first gotNoteItems call throws.
     */
    lateinit var note: String
}
