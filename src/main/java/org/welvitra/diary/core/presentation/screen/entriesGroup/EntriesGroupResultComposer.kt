/*
 * Folds use-case results into the entries-group view state. The three screen-specific results each
 * mutate the current state through its matching method, and any other result goes to the base
 * composer.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EntriesGroupResultComposer(viewState: EntriesGroupViewState): BaseResultComposer<EntriesGroupViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EntriesGroupViewState): EntriesGroupViewState {
        // The state methods change the given state in place and return it, so every branch yields
        // the same instance it was handed.
        return when (result) {
            is ToUpdateFilter -> state.setFilter(result.filter)
            is ToStartSearch -> state.startSearch()
            is ToStopSearch -> state.stopSearch()
            else -> super.updateState(result, state)
        }
    }
}
