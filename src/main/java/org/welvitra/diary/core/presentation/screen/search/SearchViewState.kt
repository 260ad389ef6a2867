/*
 * Holds the search screen's mutable state: the latest result, the organizer filter suggestions and
 * an item parent picked for toggling. The effective spec and limit come from the result when there
 * is one; otherwise they fall back to the initial spec and a limit of 20. The update methods
 * change the state in place, call renderContent and return the same instance.
 */
package org.welvitra.diary.core.presentation.screen.search

import business.data.search.SearchResultState
import business.data.search.SearchSpec
import business.data.search.hasData
import entity.Entity
import entity.Organizer
import entity.support.UIItem
import entity.support.ui.UIEntity
import org.welvitra.diary.core.component.architecture.ViewState

class SearchViewState(
    initialSearchSpec: SearchSpec,
    var searchResultState: SearchResultState? = null,
    var organizerFilterSuggestions: List<UIItem.Valid<Organizer>>? = null,
    var itemParentForToggling: UIEntity<Entity>? = null
): ViewState(){
    val initialSearchSpec: SearchSpec
    val spec: SearchSpec
        get() {
            return searchResultState?.spec ?: initialSearchSpec
        }
    val limit: Long
        get() {
            return searchResultState?.limit ?: 20
        }

    override fun resetTransientState() {
        super.resetTransientState()
        // Only the toggling parent is cleared; results and suggestions survive the reset.
        itemParentForToggling = null
    }

    /**
     * Example: with current spec A, a result for spec B that has data is dropped, while a result
     * without data always replaces the state; suggestions and rendering still apply either way.
     */
    fun gotResult(result: SearchResultState, organizerFilterSuggestions: List<UIItem.Valid<Organizer>>?): SearchViewState {
        // A result with data is only taken if it belongs to the current spec
        if (result.hasData) {
            if (result.spec == spec) {
                searchResultState = result
            }
        } else {
            searchResultState = result
        }
        // A null suggestions argument keeps the previous suggestions.
        this.organizerFilterSuggestions = organizerFilterSuggestions ?: this.organizerFilterSuggestions
        renderContent()
        return this
    }

    fun gotItemParentForToggling(ui: UIEntity<Entity>): SearchViewState {
        this.itemParentForToggling = ui
        renderContent()
        return this
    }

    init {
        this.initialSearchSpec = initialSearchSpec
    }
}
