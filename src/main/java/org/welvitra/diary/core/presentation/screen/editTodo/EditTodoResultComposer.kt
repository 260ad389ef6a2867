package org.welvitra.diary.core.presentation.screen.editTodo

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditTodoResultComposer(
        viewState: EditTodoViewState
) : BaseResultComposer<EditTodoViewState>(viewState)  {

    override fun updateState(result: UseCaseResult, state: EditTodoViewState): EditTodoViewState {
        return when (result) {
            is GotTodo -> {
                state
                        .gotTodo(result.task.copy())
            }
            // Matched by equality, not by type, as are the Delete and SaveBeforeSwitchToAdvance
            // successes below.
            ToNotifySetStartTimeFirst -> {
                state
                        .notifyStartTimeIsNeeded()
            }
            is PhotoUseCase.GetUIPhotosForContainer.Success -> {
                state
                        .photosUpdated(result.photos)
            }
            is ToUpdateParams -> {
                state
                        .updateParams(result.params)

            }
            is TodoUseCase.SaveEditedAndSchedule.Success -> {
                // The flag is true only when the save was triggered by a DoneEditingAndSaveEvent;
                // any other event passes false.
                state
                        .saved(result.todo.copy(), result.event is DoneEditingAndSaveEvent)
            }
            TodoUseCase.Delete.Success -> {
                // finishView's result is cast so that this branch yields EditTodoViewState like
                // the others.
                state.finishView() as EditTodoViewState

            }
            TodoUseCase.SaveBeforeSwitchToAdvance.Success -> {
               state
                       .toAdvanceMode()
            }
            is PlaceUseCase.GetPlaceWithPlaceInfo.Success -> {
                // Only place changes. All other params stay as they were.
                state.updateParams(state.params.copy(place = result.place.id))
            }
            is org.welvitra.diary.core.presentation.screen.editTodo.ToEditLabels -> {
                // The labels to add and the labels to remove are applied in one transition.
                state.editLabels(result.toAdd, result.toRemove)
            }
            else -> {
                // Any result type not listed above is left to the base composer.
                super.updateState(result, state)
            }
        }
    }


}
