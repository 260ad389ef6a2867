/*
 * Keeps the file manager screen's state and updates it in place: loadingStarted records the
 * request filters and sets loading, gotData stores results only if they match those filters, and
 * gotOrganizers fills the area and journey lists. Each update calls renderContent and returns this
 * same object, so callers can chain or emit it.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import entity.Area
import entity.Journey
import entity.support.ui.UIJourney
import org.welvitra.diary.core.component.architecture.ViewState
import ui.FileManagerContent
import ui.FileManagerView
import ui.UIFileManagerView

class FileManagerViewState(
    var view: FileManagerView,
    var uiView: UIFileManagerView?=null,
    var limit: Long = 40,
    var hasMore: Boolean = true,
    var textSearch: String = "",
    var content: FileManagerContent? = null,
    var areas: List<Area> = emptyList(),
    journeys: List<UIJourney<out Journey>> = emptyList(),
    var loading: Boolean = true
): ViewState() {

    var journeys: List<UIJourney<out Journey>> = journeys

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun loadingStarted(config: FileManagerView, textSearch: String, limit: Long): FileManagerViewState {
        this.view = config
        this.limit = limit
        this.textSearch = textSearch
        this.loading = true
        renderContent()
        return this
    }

    fun gotData(content: FileManagerContent, uiView: UIFileManagerView, view: FileManagerView, textSearch: String, limit: Long, hasMore: Boolean): FileManagerViewState {
        // A result is applied only if its view, limit and text search equal the last values from
        // loadingStarted; e.g. a reply for limit 40 arriving after a request with limit 80 is
        // discarded and loading stays true.
        if (view != this.view || limit != this.limit || textSearch != this.textSearch) {
            //do nothing when the view has changed in the meantime because of new filters/search
            return this
        } else {
            this.content = content
            this.uiView = uiView
            this.loading = false
            this.hasMore = hasMore
            renderContent()
        }
        return this
    }

    fun gotOrganizers(areas: List<Area>, journeys: List<UIJourney<out Journey>>): FileManagerViewState{
        this.areas = areas
        this.journeys = journeys
        renderContent()
        return this
    }
}
