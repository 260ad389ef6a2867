/*
 * Turns use-case results into new view states for the schedule-selection screen, each time
 * returning a fresh state derived from the current one.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ScheduleSelectionResultComposer(viewState: ScheduleSelectionViewState) :
    BaseResultComposer<ScheduleSelectionViewState>(viewState) {
    override fun updateState(
        result: UseCaseResult,
        state: ScheduleSelectionViewState
    ): ScheduleSelectionViewState {
        // Three known success results are handled: themes and blocks, plan-mode suggestions for a
        // selected date, and move-or-duplicate suggestions. Each is copied into the state.
        return when (result) {
            is LoadAvailableBlocksAndThemes.Success -> {
                state.gotAvailableBlocksAndThemes(result.themes, result.blocks)
            }
            is LoadPlanModeSuggestions.Success -> {
                state.gotSelectedDateInfo(result.selectedDate, result.concreteSelectedDate, result.concreteSelectedDayStructure, result.blockSuggestions)
            }
            is PlannerUseCase.LoadMoveOrDuplicateSuggestion.Success -> {
                state.gotMoveOrDuplicateSuggestions(result.suggestions)
            }
            else -> super.updateState(result, state)
        }
    }
}
