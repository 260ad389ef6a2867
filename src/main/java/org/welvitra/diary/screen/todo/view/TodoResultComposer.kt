package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.CalendarUseCase
import org.welvitra.diary.business.usecase.TodoUseCase

class TodoResultComposer(viewState: TodoViewState): BaseResultComposer<TodoViewState>(viewState) {
    override fun updateState(result: Result, state: TodoViewState): TodoViewState {
        return when (result) {
            is GotTodo -> {
                state.gotTodo(result.todo)
            }
            is ToUpdateMonth -> {
                state.updateMonth(result.month)
            }
            is ToUpdateSelectedDate -> {
                state.updateSelectedDate(result.date)
            }
            is CalendarUseCase.GetTodoMonthInfo.Success -> {
                // Month info from both a month change and a current-month query lands here.
                state.gotTodoMonthInfo(result.info)
            }

            is TodoUseCase.Delete.Success -> {
                state.finishView() as TodoViewState
            }
            is TodoUseCase.SetTitle.Success -> {
                state.renderContent() as TodoViewState
            }
            else -> super.updateState(result, state)
        }
    }
}
