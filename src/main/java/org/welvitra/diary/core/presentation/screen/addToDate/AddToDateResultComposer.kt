/*
 * Folds use-case results into the next view state. A successful past-day options load passes its
 * habits, trackers and date to gotData, and any other result is handed to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AddToDateResultComposer(
    viewState: AddToDateViewState
): BaseResultComposer<AddToDateViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: AddToDateViewState): AddToDateViewState {
        return when(result) {
            is TimelineUseCase.LoadAddToPastDayOptions.Success -> {
                // The date passed to gotData comes from the result, not from the current state.
                state.gotData(
                    result.habits,
                    result.trackers,
                    result.date
                )
            }

            else -> super.updateState(result, state)
        }
    }
}
