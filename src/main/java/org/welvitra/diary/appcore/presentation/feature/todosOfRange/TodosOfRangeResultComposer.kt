package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

class TodosOfRangeResultComposer(viewState: TodosOfRangeViewState): BaseResultComposer<TodosOfRangeViewState>(viewState) {

    /**
     * Only a successful range query changes this state here. Every other result goes to the base
     * composer.
     */
    override fun updateState(result: Result, state: TodosOfRangeViewState): TodosOfRangeViewState {
        return when (result) {
            is TodoUseCase.GetOnDueTodoSectionsForARange.Success -> state.gotTodoSections(result.todoSections,
                    result.diffResult)
            else -> super.updateState(result, state)
        }
    }
}
