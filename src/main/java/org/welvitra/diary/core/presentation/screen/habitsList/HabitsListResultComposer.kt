/*
 * Turns use-case results into new habits list view states.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class HabitsListResultComposer(viewState: HabitsListViewState) : BaseResultComposer<HabitsListViewState>(viewState) {

    /**
     * Only a successful habits query is handled here, passing the habits and their query to
     * gotUIHabits; other results go to the base composer.
     */
    override fun updateState(result: UseCaseResult, state: HabitsListViewState): HabitsListViewState = when (result) {
        is HabitUseCase.QueryHabits.Success -> state.gotUIHabits(result.result, result.query)
        else -> super.updateState(result, state)
    }
}
