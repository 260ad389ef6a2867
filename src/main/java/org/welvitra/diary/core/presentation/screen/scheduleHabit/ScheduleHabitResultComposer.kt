/*
 * Folds use case results into the schedule-habit view state; one success case updates the state
 * through gotData, and every other result falls through to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ScheduleHabitResultComposer(viewState: ScheduleHabitViewState) : BaseResultComposer<ScheduleHabitViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ScheduleHabitViewState): ScheduleHabitViewState {
        // gotData mutates and returns the same state object.
        return when(result) {
            is HabitUseCase.GetPlannerItemToAddFromUnscheduledSchedulers.Success -> state.gotData(result.date, result.plannerItems)
             else -> super.updateState(result, state)
        }
    }
}
