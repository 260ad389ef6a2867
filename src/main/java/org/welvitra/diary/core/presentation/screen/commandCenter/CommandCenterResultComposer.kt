/*
 * Turns search use-case results into a new Command Center view state and hands any other result to
 * the base composer's updateState.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CommandCenterResultComposer(
    viewState: CommandCenterViewState
) : BaseResultComposer<CommandCenterViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: CommandCenterViewState): CommandCenterViewState {
        return when (result) {
            is SearchUseCase.GetSuggestions.Started -> {
                // A Started result carries only the search key and limit, because no suggestions
                // exist yet.
                state.started(result.searchKey, result.entitySuggestionLimit)
            }
            is SearchUseCase.GetSuggestions.Success -> {
                state.gotResult(result.suggestions, result.history, result.searchKey, result.entitySuggestionLimit, result.hasMore)
            }
            is SearchUseCase.RemoveCommandCenterActionFromHistory.Success -> {
                // Removing an action from history yields only the new history, which is all this
                // branch passes on.
                state.gotHistory(result.history)
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
