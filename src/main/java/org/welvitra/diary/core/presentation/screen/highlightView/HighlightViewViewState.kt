/*
 * Holds the mutable state of the highlight screen. It starts loading with no highlight, and
 * updateHighlight fills it in when the load finishes. triggerAddCommentSheet raises a one-shot
 * flag that resetTransientState clears, and each mutator re-renders and returns the same instance.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.component.architecture.ViewState

class HighlightViewViewState(val highlightId: String, val parentEntityId: String, val parentModelType: String, val startByAddingComment: Boolean): ViewState() {

    var entityExists = false
    var highlight: UIEmbedding.Highlight? = null
    var showAddCommentSheet: Boolean = false
    var isLoading: Boolean = true

    override fun resetTransientState() {
        super.resetTransientState()
        showAddCommentSheet = false
    }

    fun updateHighlight(highlight: UIEmbedding.Highlight?): HighlightViewViewState {
        // Captured before isLoading is cleared, so startByAddingComment opens the sheet only on
        // the first update and not on later ones.
        val isFirstLoading = this.isLoading
        this.highlight = highlight
        this.isLoading = false
        entityExists = highlight != null
        if (isFirstLoading) {
            if (startByAddingComment) showAddCommentSheet = true
        }
        this.renderContent()
        return this
    }

    fun triggerAddCommentSheet(): HighlightViewViewState {
        this.showAddCommentSheet = true
        this.renderContent()
        return this
    }
}
