/*
 * Folds use-case results into a new habit view state; a missing habit, a load error and a deletion
 * all close the screen.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.HabitUseCase

class HabitResultComposer(viewState: HabitViewState): BaseResultComposer<HabitViewState>(viewState) {
    override fun updateState(result: Result, state: HabitViewState): HabitViewState {
        // The result of finishView is cast to HabitViewState and throws if it is another type.
        // Date and month results replace their parts through gotDateInfo and gotMonthInfo. Results
        // with no match fall through to BaseResultComposer.
        return when (result) {
            is HabitUseCase.GetUIHabit.NotExist -> state.finishView() as HabitViewState
            is HabitUseCase.GetUIHabit.Error -> state.finishView() as HabitViewState
            is HabitUseCase.GetUIHabit.Success -> state.gotHabit(result.uiHabit)
            is HabitUseCase.QuerySectionsForMonth.Success -> state.gotMonthInfo(result.month, result.dayOfMonthHabitRecords)
            is HabitUseCase.QueryForDate.Success -> state.gotDateInfo(result.uiDateHabit)
            is HabitUseCase.Delete.Success -> state.finishView() as HabitViewState

            else -> super.updateState(result, state)
        }
    }
}
