package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.R
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.usecase.UserUseCase
import org.welvitra.diary.utils.extensionFunction.isToday

class EditTaskResultComposer (viewState: EditTodoViewState) : BaseResultComposer<EditTodoViewState>(viewState) {
    override fun updateState(result: Result, state: EditTodoViewState) = when (result) {
        is GotTask -> state.gotTask(result.task)

        is ToSetTitleField -> state.setTitleField(result.chars)

        TodoUpdated -> state.taskUpdated()
        Done -> state.done()
        UserUseCase.CheckAddingRepeatableTodo.ValidateToAdd -> state.done()
        UserUseCase.CheckAddingRepeatableTodo.ExceededLimit -> state.exceededRepeatableLimit()
        UserUseCase.CheckAddingOneTimeTodo.ValidateToAdd -> state.done()
        UserUseCase.CheckAddingOneTimeTodo.ExceededLimit -> state.exceedOneTimeLimit()
        TodoUseCase.SetTitle.Success -> state.saved(if (state.newTodo) createSuccessMessage() else null)
        // finishView returns a more general type, hence the cast back to EditTodoViewState.
        TodoUseCase.Delete.Success -> state.finishView() as EditTodoViewState
        TodoUseCase.SaveBeforeSwitchToAdvance.Success -> state.toAdvanceMode()

        else -> super.updateState(result, state)
    }

    private fun createSuccessMessage(): String? {
        return try {
            when {
                viewState.todoEntity.isSectionIntervalNoSpecify() -> Environment.getString(R.string.create_new_nospecify_todo_success)
                isToday(viewState.todoEntity.dateStart.dateMidNight) -> Environment.getString(R.string.todo_start_from_today)
                viewState.todoEntity.dateStart.isTomorrow() -> Environment.getString(R.string.todo_start_from_tomorrow)
                else -> Environment.getString(R.string.todo_start_in_x_days, viewState.todoEntity.dateStart.daysCountFromToday())
            }

        } catch (e : Exception) {
            // Any failure while building the message is logged, and the literal "Error" is
            // returned in place of a message.
            CrashReporter.logException(e)
            "Error"
        }

    }
}
