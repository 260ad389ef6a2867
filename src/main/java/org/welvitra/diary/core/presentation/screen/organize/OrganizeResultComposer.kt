/*
 * Maps use-case results onto new OrganizeViewState values. A suggestion load spans a Started
 * result and a later Success or Error result. Started asks the state for a request id and stores
 * it under the invocation id. The later result removes that id and hands it back so the state can
 * match the response to its request. Search results go straight to the state, and any other result
 * falls to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.organize

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizeUseCase
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class OrganizeResultComposer(viewState: OrganizeViewState) : BaseResultComposer<OrganizeViewState>(viewState) {
    // Maps a use case invocation id to the request id issued by the view state
    private val pendingRequestIds = mutableMapOf<Long, Long>()
    override fun updateState(result: UseCaseResult, state: OrganizeViewState): OrganizeViewState {
        return when (result) {
            is OrganizeUseCase.LoadOrganizeViewSuggestions.Started -> {
                // getSuggestionsStarted returns a pair of the new state and its request id. The id
                // is recorded under the invocation id, and only the state is returned.
                state.getSuggestionsStarted(
                    result.toAddToSelected,
                    result.toRemoveFromSelected,
                    result.recentlyUsedLimit
                ).also {
                    pendingRequestIds[result.invocationId] = it.second
                }.first
            }

            is OrganizeUseCase.LoadOrganizeViewSuggestions.Success -> {
                state.gotSuggestions(
                    result.suggestions,
                    result.toAddToSelected,
                    result.toRemoveFromSelected,
                    result.recentlyUsedHasMore,
                    pendingRequestIds.remove(result.invocationId) ?: -1L
                )
            }

            is OrganizeUseCase.LoadOrganizeViewSuggestions.Error -> {
                // This is the same lookup as on success, so an error also clears the pending
                // entry.
                state.gotSuggestionsError(pendingRequestIds.remove(result.invocationId) ?: -1L)
            }

            is SearchUseCase.SearchOrganizers.Started -> {
                state.searchStarted(result.spec, result.limit)
            }

            is SearchUseCase.SearchOrganizers.Success -> {
                state.searchSuccess(result.result, result.spec, result.limit, result.hasMore)
            }

            else -> super.updateState(result, state)
        }
    }
}
