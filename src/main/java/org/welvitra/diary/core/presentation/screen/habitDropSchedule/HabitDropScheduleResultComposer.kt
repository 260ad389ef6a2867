/*
 * Turns use-case results into new screen state: a successful options load is copied into the view
 * state through gotData (schedulers, uncovered subtasks, habit, date, time of day, order), and
 * every other result is passed to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import business.useCase.PlannerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class HabitDropScheduleResultComposer(viewState: HabitDropScheduleViewState) : BaseResultComposer<HabitDropScheduleViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: HabitDropScheduleViewState): HabitDropScheduleViewState {
        if (result is PlannerUseCase.LoadHabitDropScheduleOptions.Success) {
            return state.gotData(result.schedulers, result.uncoveredSubtasks, result.habit, result.date, result.timeOfDay, result.order)
        }

        return super.updateState(result, state)
    }
}
