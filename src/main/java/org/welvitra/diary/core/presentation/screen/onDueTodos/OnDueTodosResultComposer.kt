package org.welvitra.diary.core.presentation.screen.onDueTodos

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class OnDueTodosResultComposer(viewState: OnDueTodosViewState): BaseResultComposer<OnDueTodosViewState>(viewState) {

    /**
     * Successful query, done and dismiss results update the section lists. A delete shows progress
     * before it runs and hides it on success. Any other result goes to the base composer, such as
     * those of the undo, defer, interval or reminder use cases.
     */
    override fun updateState(result: UseCaseResult, state: OnDueTodosViewState): OnDueTodosViewState {
        return when(result) {
            is TodoUseCase.GetOnDueTodoSections.Success -> state.gotOnDueTodoSections(result.onDueTodoSections)
            is TodoSectionUseCase.MarkAsDone.Success -> state.todoSectionDone(result.todoSection)
            is TodoSectionUseCase.Dismiss.Success -> state.todoSectionDismissed(result.todoSection)
            is TodoSectionUseCase.Delete.Before -> state.showProgress() as OnDueTodosViewState
            is TodoSectionUseCase.Delete.Success -> state.hideProgress() as OnDueTodosViewState
            else -> super.updateState(result, state)
        }
    }
}
