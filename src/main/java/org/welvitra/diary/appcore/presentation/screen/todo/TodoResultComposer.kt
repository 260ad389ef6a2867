package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

class TodoResultComposer(viewState: TodoViewState) : BaseResultComposer<TodoViewState>(viewState) {
    /**
     * Changes and returns the same state object. Results not matched here fall through to the base
     * composer.
     */
    override fun updateState(result: Result, state: TodoViewState): TodoViewState {
        val newState = when (result) {

            is GotTodo -> {
                state.gotTodo(result.todo)
            }

            is PhotoUseCase.GetUIPhotosForContainer.Success -> {
                state.photosUpdated(result.photos, result.diffResult)
            }

            is TodoSectionsSizeChanged -> {
                state.todoSectionsSizeChanged(result.size)
            }

            is TodoUseCase.Delete.Before -> {
                // A delete shows progress first, then hides it and finishes the view on success.
                state.showProgress() as TodoViewState
            }
            is TodoUseCase.Delete.Success -> {
                state.hideProgress().finishView() as TodoViewState
            }
            else -> super.updateState(result, state)
        }
        return newState

    }

}
