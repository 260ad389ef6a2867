/*
 * Maps edit-habit results onto new view states. Each recognised Result calls the matching
 * transition on the current EditHabitViewState, and any other Result falls back to the base
 * composer's updateState.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.HabitUseCase

class EditHabitResultComposer(viewState: EditHabitViewState): BaseResultComposer<EditHabitViewState>(
        viewState, 
) {
    override fun updateState(result: Result, state: EditHabitViewState): EditHabitViewState {
        return when (result) {
            DoneEditing -> state.doneEditing()
            // finishView's return value is cast back to EditHabitViewState to fit this method's
            // return type.
            HabitUseCase.Delete.Success -> state.finishView() as EditHabitViewState
            is HabitUseCase.Save.Success -> state.saved()
            is GotHabit  -> state.gotHabit(result.habit)
            is ToUpdateParams -> state.updateParams(result.params)
            ToMarkAsNotFinished -> state.markAsNotFinished()
            else -> super.updateState(result, state)
        }
    }

}
