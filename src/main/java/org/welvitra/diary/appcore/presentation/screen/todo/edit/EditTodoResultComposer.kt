/*
 * Reduces each Result into a new EditTodoViewState by calling the matching state method; results
 * it does not recognise go to BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

class EditTodoResultComposer(viewState: EditTodoViewState) : BaseResultComposer<EditTodoViewState>(viewState) {
    override fun updateState(result: Result, state: EditTodoViewState): EditTodoViewState {
        return when (result) {
            is GotTodo -> {
                state.gotTodo(result.task)
            }
            ToNotifySetStartTimeFirst -> {
                state.notifyStartTimeIsNeeded()
            }
            is PhotoUseCase.GetUIPhotosForContainer.Success -> {
                state.photosUpdated(result.photos, result.diffResult)
            }
            is ToUpdateParams -> state.updateParams(result.params)
            DoneEditing -> state.doneEditing()
            // finishView() returns a broader type, so it is cast back; the cast throws if the
            // returned state is not an EditTodoViewState.
            TodoUseCase.Delete.Success -> state.finishView() as EditTodoViewState
            is PlaceUseCase.SetPlaceToContainerFromPlaceInfo.Success -> {
                // Only place changes; all other params are kept.
                state.updateParams(state.params.copy(place = result.place.id))
            }
            // The state enters advance mode only after the save-before-switch use case reports
            // success.
            TodoUseCase.SaveBeforeSwitchToAdvance.Success -> state.toAdvanceMode()
            is TodoUseCase.SaveEditedAndSchedule.Success -> {
                state.saved(result.todo)
            }
            else -> {
                // Any other result is left to the base composer's handling.
                super.updateState(result, state)
            }
        }
    }
}
