/*
 * Holds the collection-items screen state: the note id and archived flag are fixed at
 * construction, while the note and its items stay null until loaded.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import org.welvitra.diary.core.component.architecture.ViewState

class CollectionItemsViewState(val noteId: String,
                               val forArchived: Boolean,
                               var note: UINote.Collection? = null,
                               var items: List<UIEmbedding.CollectionItem>? = null) : ViewState() {
    var initialized = false
    override fun resetTransientState() {
        super.resetTransientState()
    }
    
    /**
     * Marks the state initialized, stores both values and calls renderContent(), then returns this
     * same instance.
     */
    fun gotNoteItems(items: List<UIEmbedding.CollectionItem>, note: UINote.Collection): CollectionItemsViewState {
        initialized = true
        this.note = note
        this.items = items
        renderContent()
        return this
    }
}
