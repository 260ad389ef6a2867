/*
 * Folds search results into a new SearchViewState, with each known result type mapping to one
 * state transition. Any other result falls through to BaseResultComposer.updateState.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase

class SearchResultComposer(viewState: SearchViewState) : BaseResultComposer<SearchViewState>(viewState) {
    override fun updateState(result: Result, state: SearchViewState): SearchViewState {
        return when (result) {
            is SearchKeyUpdated -> state.updateSearchKey(result.key)
            is ToSetItemOf -> state.itemOf(result.item)
            ToClearItemOf -> state.itemOf(null)
            is ToTemporaryStopSearch -> state.temporaryStopSearching()
            is ToStartPickingEntriesSearchResult -> state.startPickingEntries()
            is ToStopPickingEntriesSearchResult -> state.stopPickingEntries()
            is EntityUseCase.Search.Success -> {
                // Drops results for a stale key: if the user typed "ab" then "abc", a late Success
                // for "ab" leaves the state unchanged.
                if (result.searchKey == state.searchKey) {
                    state.searchResult(result.result, result.diffResult, result.limit, result.searchKey)
                } else {
                    state
                }
            }
            is DetailItemUseCase.LoadFavorites.Success -> state.searchResult(result.result, null, searchKey = viewState.searchKey)
            ToClearResult -> state.searchResult(emptyList(), null, searchKey = viewState.searchKey)
            is EntryUseCase.Delete.Success -> state.hideProgress() as SearchViewState
            else -> super.updateState(result, state)
        }
    }
}
