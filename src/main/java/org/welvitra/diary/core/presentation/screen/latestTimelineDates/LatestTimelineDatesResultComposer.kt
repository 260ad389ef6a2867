/*
 * Turns timeline use case results into the next view state for the latest-dates screen, starting
 * from the view state the module supplies.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class LatestTimelineDatesResultComposer(viewState: LatestTimelineDatesViewState): BaseResultComposer<LatestTimelineDatesViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: LatestTimelineDatesViewState): LatestTimelineDatesViewState {
        // A query start passes its configs and day count through to the state. A query success
        // passes the same plus the fetched days. Any other result falls back to the base
        // composer's handling.
        return when (result) {
            is TimelineUseCase.QueryLatestDays.Started -> {
                state.queryStarted(result.configs, result.numberOfDays)
            }
            is TimelineUseCase.QueryLatestDays.Success -> {
                state.gotDays(result.days, result.configs, result.numberOfDays)
            }
            else -> super.updateState(result, state)
        }
    }
}
