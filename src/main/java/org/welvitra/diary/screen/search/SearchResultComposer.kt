/*
 * Folds each search result into SearchViewState by calling the matching mutator, which changes the
 * given state in place and returns it; results of any other type go to the base composer. For
 * example, SearchKeyUpdated("cat") sets searchKey to "cat".
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class SearchResultComposer(viewState: SearchViewState) : BaseResultComposer<SearchViewState>(viewState) {
    override fun updateState(result: Result, state: SearchViewState): SearchViewState {
        return when (result) {
            is SearchEntriesSuccess -> state.updateResult(result.entries)
            is SearchKeyUpdated -> state.updateSearchKey(result.key)
            is ToTemporaryStopSearch -> state.temporaryStopSearching()
            is ToStartPickingEntriesSearchResult -> state.startPickingEntries()
            is ToStopPickingEntriesSearchResult -> state.stopPickingEntries()
            else -> super.updateState(result, state)
        }
    }

}
