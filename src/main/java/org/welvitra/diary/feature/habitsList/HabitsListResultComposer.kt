/*
 * Folds use case results into the habit list view state. A successful habit query stores its
 * habits, diff and query, and any other result goes to the base handling.
 */
package org.welvitra.diary.feature.habitsList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.HabitUseCase

class HabitsListResultComposer(viewState: HabitsListViewState): BaseResultComposer<HabitsListViewState>(viewState) {
    override fun updateState(result: Result, state: HabitsListViewState): HabitsListViewState {
        return when (result) {
            is HabitUseCase.QueryHabits.Success -> {
                state.gotUIHabits(result.result, result.diff, result.query)
            }
            else -> super.updateState(result, state)
        }
    }

}
