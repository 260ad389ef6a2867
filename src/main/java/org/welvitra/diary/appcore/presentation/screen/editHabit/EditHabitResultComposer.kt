/*
 * Builds the next EditHabitViewState from each result by calling the matching state method.
 * Results it does not know are passed to BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.HabitUseCase

class EditHabitResultComposer(viewState: EditHabitViewState): BaseResultComposer<EditHabitViewState>(viewState = viewState) {

     override fun updateState(result: Result, state: EditHabitViewState): EditHabitViewState = when (result) {
        DoneEditing -> state.doneEditing()
        // The value from finishView is cast to EditHabitViewState to match the return type.
        HabitUseCase.Delete.Success -> state.finishView() as EditHabitViewState
        is HabitUseCase.Save.Success -> state.saved()
        is GotHabit -> state.gotHabit(result.habit)
        is ToUpdateParams -> state.updateParams(result.params)
        ToMarkAsNotFinished -> state.markAsNotFinished()
        is ToEditLabels -> state.editLabels(result.toAdd, result.toRemove)
        else -> super.updateState(result, state)
    }
}
