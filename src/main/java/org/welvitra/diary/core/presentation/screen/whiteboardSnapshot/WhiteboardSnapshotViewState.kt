/*
 * Holds the load result for a whiteboard snapshot screen, starting in the loading state. Each
 * update method clears loading, records its outcome and calls renderContent so the view redraws,
 * then returns the same instance for chaining.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import entity.support.ui.UISnapshot

import org.welvitra.diary.core.component.architecture.ViewState

class WhiteboardSnapshotViewState(
    var snapshot: UISnapshot.Note.Whiteboard? = null,
    var loading: Boolean = true,
    var notFound: Boolean = false,
    var loadError: Throwable? = null
) : ViewState() {

    fun updateSnapshot(newSnapshot: UISnapshot.Note.Whiteboard) = this.apply {
        snapshot = newSnapshot
        loading = false
        notFound = false
        loadError = null
        renderContent()
    }

    fun markNotFound() = this.apply {
        notFound = true
        loading = false
        loadError = null
        renderContent()
    }

    /**
     * Unlike the other two methods, this keeps any earlier snapshot and notFound flag as they
     * were.
     */
    fun markError(error: Throwable) = this.apply {
        loadError = error
        loading = false
        renderContent()
    }

    override fun resetTransientState() {
        super.resetTransientState()
        // loading / notFound / loadError are left as they are.
    }
}
