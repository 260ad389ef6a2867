/*
 * Turns use-case results into the habit screen's next state: load, month-section and date query
 * successes return what the matching HabitViewState method produces, load NotExist or Error finish
 * the view, and delete results act on the given state. Results not handled here go to
 * BaseResultComposer.
 */
package org.welvitra.diary.core.presentation.screen.habit

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class HabitResultComposer(viewState: HabitViewState): BaseResultComposer<HabitViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: HabitViewState): HabitViewState {
        // finishView's result is cast, so it must be a HabitViewState at runtime or a
        // ClassCastException is thrown.
        val newState = when (result) {
            is HabitUseCase.Load.NotExist -> state.finishView() as HabitViewState
            is HabitUseCase.Load.Error -> state.finishView() as HabitViewState
            is HabitUseCase.Load.Success -> {
                state.gotData(result.uiHabit, result.data)
            }
            is HabitUseCase.QuerySectionsForMonth.Success -> {
                state.gotMonthInfo(result.month, result.dayOfMonthHabitRecords)
            }
            is HabitUseCase.QueryForDate.Success -> {
                state.gotDateInfo(result.uiDateHabit, result.trackingRecord)
            }
            // these update the state in place and keep the same instance
            is HabitUseCase.Delete.Started -> {
                state.showProgress()
                state
            }
            is HabitUseCase.Delete.Success -> {
                // Here finishView's return value is ignored, so no cast is needed.
                state.finishView()
                state
            }
            else -> super.updateState(result, state)
        }
        return newState
    }
}
