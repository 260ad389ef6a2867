package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

/**
 * Folds each use-case or screen result into a new EditTodoViewState; results not matched here go
 * to the base composer.
 */
class EditTodoResultComposer(viewState: EditTodoViewState): BaseResultComposer<EditTodoViewState>(viewState) {

    override fun updateState(result: Result, state: EditTodoViewState): EditTodoViewState {
        // Saving reports whether it came from DoneEditingAndSaveEvent, so the state can tell a
        // final save from an intermediate one. A set place only replaces place in a copy of the
        // current params.
        return when (result) {
            is GotTodo -> state.gotTodo(result.task)
            is ToNotifySetStartTimeFirst -> state.notifyStartTimeIsNeeded()
            is PhotoUseCase.GetUIPhotosForContainer.Success -> state.photosUpdated(result.photos)
            is ToUpdateParams -> state.updateParams(result.params)
            is TodoUseCase.SaveEditedAndSchedule.Success -> state.saved(
                result.todo, result.event is DoneEditingAndSaveEvent)
            is TodoUseCase.Delete.Success -> state.finishView() as EditTodoViewState
            is TodoUseCase.SaveBeforeSwitchToAdvance.Success -> state.toAdvanceMode()
            is PlaceUseCase.SetPlaceToContainerFromPlaceInfo.Success -> state.updateParams(state.params.copy(place = result.place.id))
            is ToEditLabels -> state.editLabels(result.toAdd, result.toRemove)
            else -> super.updateState(result, state)
        }
    }
}
