/*
 * Turns use-case results into the next search view state. Search successes store the results and
 * organizer filter suggestions, and delete results show or hide progress. A load success counts
 * only when it came from a ToggleItemParentEvent. Every other result goes to the base composer's
 * updateState.
 */
package org.welvitra.diary.core.presentation.screen.search

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class SearchResultComposer(viewState: SearchViewState): BaseResultComposer<SearchViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: SearchViewState): SearchViewState {
        return when (result) {
            is SearchUseCase.Search.Success -> {
                state.gotResult(result.result, result.organizerFilterSuggestions)
            }
            is EntityUseCase.Delete.Started -> {
                // The cast throws at runtime if showProgress returns something other than a
                // SearchViewState.
                state.showProgress() as SearchViewState
            }
            is EntityUseCase.Delete.Success -> {
                state.hideProgress() as SearchViewState
            }
            is EntityUseCase.Delete.Error -> {
                state.hideProgress()
                // The error goes to the current state, and that same instance is returned.
                state.handleError(result.error)
                state
            }
            is EntityUseCase.Load.Success -> {
                when {
                    // A load started by any other event leaves the state unchanged.
                    result.event is ToggleItemParentEvent -> state.gotItemParentForToggling(result.ui)
                    else -> state
                }
            }
            else -> super.updateState(result, state)
        }
    }
}
