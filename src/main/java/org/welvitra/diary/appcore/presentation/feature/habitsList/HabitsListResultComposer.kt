/*
 * Folds use-case results into the habits-list view state. A successful habit query stores its
 * habits and the query that produced them; every other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.HabitUseCase

class HabitsListResultComposer(viewState: HabitsListViewState) : BaseResultComposer<HabitsListViewState>(viewState) {

    override fun updateState(result: Result, state: HabitsListViewState) = when(result){
        is HabitUseCase.QueryHabits.Success -> state.gotUIHabits(result.result, result.query)
        else -> super.updateState(result, state)
    }
}
