/*
 * Holds the mutable state of the note manager screen through a load cycle. loadingStarted records
 * the view, search text and limit of a new query and marks loading. gotData later applies content,
 * the UI view and hasMore, clears loading and triggers a render, but only when its arguments equal
 * those last recorded values. So each query's loadingStarted call must come before its results
 * arrive.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import org.welvitra.diary.core.component.architecture.ViewState

import ui.NoteManagerContent
import ui.NoteManagerView
import ui.UINoteManagerView

/**
 * A fresh state starts as loading, with a limit of 20, an empty search string and hasMore true
 * until a result reports otherwise.
 */
class NoteManagerViewState internal constructor(
    var view: NoteManagerView,
    var uiView: UINoteManagerView? = null,
    var limit: Long = 20L,
    var textSearch: String = "",
    var content: NoteManagerContent? = null,
    var loading: Boolean = true,
    var hasMore: Boolean = true,
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()

    }


    fun loadingStarted(view: NoteManagerView, textSearch: String, limit: Long): NoteManagerViewState {
        this.view = view
        this.limit = limit
        this.textSearch = textSearch
        loading = true
        return this
    }

    fun gotData(
        content: NoteManagerContent,
        uiView: UINoteManagerView,
        view: NoteManagerView,
        textSearch: String,
        limit: Long,
        hasMore: Boolean
    ): NoteManagerViewState {
        // Ignore results from a query that no longer matches the current view, limit or search text
        if (view != this.view || limit != this.limit || textSearch != this.textSearch) return this
        this.content = content
        this.uiView = uiView
        loading = false
        this.hasMore = hasMore
        renderContent()
        return this
    }
}
