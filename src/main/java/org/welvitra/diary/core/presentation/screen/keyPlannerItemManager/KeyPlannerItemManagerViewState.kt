/*
 * Holds the mutable state of the key planner item manager screen: the current view, search text,
 * page limit, loaded content, and the loading and hasMore flags. loadingStarted records a new
 * query and sets loading. gotData later applies a result only when it matches that recorded query,
 * and then triggers a render. Both return this same instance.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import org.welvitra.diary.core.component.architecture.ViewState

import ui.KeyPlannerItemManagerContent
import ui.KeyPlannerItemManagerView
import ui.UIKeyPlannerItemManagerView

class KeyPlannerItemManagerViewState(
    var view: KeyPlannerItemManagerView,
    var uiView: UIKeyPlannerItemManagerView? = null,
    var limit: Long = 20L,
    var textSearch: String = "",
    var content: KeyPlannerItemManagerContent? = null,
    var loading: Boolean = true,
    var hasMore: Boolean = true
): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun loadingStarted(view: KeyPlannerItemManagerView, textSearch: String, limit: Long): KeyPlannerItemManagerViewState {
        this.view = view
        this.limit = limit
        this.textSearch = textSearch
        loading = true
        return this
    }

    fun gotData(content: KeyPlannerItemManagerContent, uiView: UIKeyPlannerItemManagerView, view: KeyPlannerItemManagerView, textSearch: String, limit: Long, hasMore: Boolean): KeyPlannerItemManagerViewState {
        // Ignore results from a request that no longer matches the current query
        if (view == this.view && limit == this.limit && textSearch == this.textSearch) {
            this.content = content
            this.uiView = uiView
            loading = false
            this.hasMore = hasMore
            renderContent()
        }

        return this
    }
}
