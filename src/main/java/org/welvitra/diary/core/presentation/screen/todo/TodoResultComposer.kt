package org.welvitra.diary.core.presentation.screen.todo

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TodoResultComposer(
        viewState: TodoViewState
) : BaseResultComposer<TodoViewState>(viewState){

    override fun updateState(result: UseCaseResult, state: TodoViewState): TodoViewState {
        return when(result) {
            is GotTodo -> {
                state.gotTodo(result.todo)
            }
            is PhotoUseCase.GetUIPhotosForContainer.Success -> {
                state.photosUpdated(result.photos)
            }
            is TodoSectionsSizeChanged -> {
                state.todoSectionsSizeChanged(result.size)
            }
            is TodoUseCase.Delete.Before -> {
                state.showProgress() as TodoViewState
            }
            is TodoUseCase.Delete.Success -> {
                // A successful delete hides the progress and finishes the view.
                state.hideProgress().finishView() as TodoViewState
            }
            else -> {
                // Results not matched above are handled by the base composer.
                super.updateState(result, state)
            }
        }
    }
}
