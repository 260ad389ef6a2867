/*
 * Keeps the organizer manager screen's mutable query (view, limit, text search) with its loaded
 * content and loading flag. loadingStarted records a new query and raises loading. gotData accepts
 * content only if its query matches the one last recorded, so a late reply to an older query is
 * ignored.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import org.welvitra.diary.core.component.architecture.ViewState
import ui.OrganizerManagerContent
import ui.OrganizerManagerView

class OrganizerManagerViewState(
        var view: OrganizerManagerView,
        var limit: Long,
        var textSearch: String = "",
        var content: OrganizerManagerContent? = null,
        var loading: Boolean = true

): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()

    }

    fun loadingStarted(view: OrganizerManagerView, textSearch: String, limit: Long): OrganizerManagerViewState {
        this.view = view
        this.limit = limit
        this.textSearch = textSearch
        loading = true
        return this
    }

    /**
     * Both methods change and return this same instance. On a mismatch nothing changes, loading
     * stays true and renderContent() is not called.
     */
    fun gotData(content: OrganizerManagerContent, view: OrganizerManagerView, textSearch: String, limit: Long): OrganizerManagerViewState {
        // Results for a query that is no longer current are dropped
        if (view == this.view && limit == this.limit && textSearch == this.textSearch) {
            this.content = content
            this.loading = false
            renderContent()
        }
        return this
    }
}
