package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

class OnDueTodosResultComposer(viewState: OnDueTodosViewState): BaseResultComposer<OnDueTodosViewState>(viewState) {
    override fun updateState(result: Result, state: OnDueTodosViewState): OnDueTodosViewState {
        return when (result) {
            is TodoUseCase.GetOnDueTodoSections.Success -> {
                state.gotOnDueTodoSections(result.onDueTodoSections, result.todayDiff)
            }
            is TodoSectionUseCase.MarkAsDone.Success -> {
                state.todoSectionDone(result.todoSection)
            }
            is TodoSectionUseCase.Dismiss.Success -> {
                state.todoSectionDismissed(result.todoSection)
            }
            is TodoSectionUseCase.Delete.Before -> {
                // showProgress is typed on the base state, so this cast throws ClassCastException
                // unless it hands back an OnDueTodosViewState.
                state.showProgress() as OnDueTodosViewState
            }
            is TodoSectionUseCase.Delete.Success -> {
                state.hideProgress() as OnDueTodosViewState
            }
            else -> {
                // Results not matched above fall through to the base composer's handling.
                super.updateState(result, state)
            }
        }
    }
}
