/*
 * Folds use-case results into the tracker-list view state. A successful detailed-list load yields
 * the state returned by gotData with the loaded trackers. Every other result falls through to the
 * base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import business.useCase.TrackerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DetailedTrackerListResultComposer(viewState: DetailedTrackerListViewState): BaseResultComposer<DetailedTrackerListViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: DetailedTrackerListViewState
    ): DetailedTrackerListViewState {
        return when (result) {
            is TrackerUseCase.LoadDetailedList.Success -> {
                state.gotData(result.trackers)
            }
            else -> super.updateState(result, state)
        }
    }
}
