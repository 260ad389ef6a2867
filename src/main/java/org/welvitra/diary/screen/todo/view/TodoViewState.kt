package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.time.DateTimeMonth
import org.welvitra.diary.business.usecase.TodoMonthInfo
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.entity.TodoType
import org.welvitra.diary.models.Todo

class TodoViewState(
        val id: String,
        var month: DateTimeMonth,
        var selectedDate: DateTimeDate? = null,
        var selectedDateChanged: Boolean = false,
        var todoMonthInfo: TodoMonthInfo? = null,
        var todoMonthInfoUpdated: Boolean = false,
        var actionAddDoneShown: Boolean = false,
        var actionAddDismissedShown: Boolean = false,
        var actionMarkAsDoneShown: Boolean = false,
        var actionMarkAsDismissedShown: Boolean = false,
        var actionDeleteShown: Boolean = false
): ViewState() {
    /**
     * Clears only the two change markers; the action flags stay as they are until the next
     * updateSelectedDate recomputes them.
     */
    override fun reset() {
        super.reset()
        todoMonthInfoUpdated = false
        selectedDateChanged = false
    }

    /**
     * The property is lateinit, so reading it before gotTodo throws; updateSelectedDate and
     * canFinish both read it.
     */
    lateinit var todo: Todo

    fun gotTodo(todo: Todo): TodoViewState {
        this.todo = todo
        renderContent()
        return this
    }

    fun updateMonth(month: DateTimeMonth): TodoViewState {
        this.month = month
        return this
    }
    fun gotTodoMonthInfo(info: TodoMonthInfo): TodoViewState {
        this.todoMonthInfo = info
        todoMonthInfoUpdated = true
        return this
    }

    fun updateSelectedDate(date: DateTimeDate): TodoViewState {
        selectedDate = date
        selectedDateChanged = true
        clearActionFlags()
        if (!date.isAfterToday()) {
            if (todo.type == 2) {
                val selectedDateSection = getSelectedDateSection()
                val state = selectedDateSection?.state
                // A null state also comes back when no date is selected or no month info is
                // loaded, so both add actions show in those cases as well.
                if (state == null) {
                    actionAddDoneShown = true
                    actionAddDismissedShown = true
                } else {
                    // For example, Done shows mark-as-dismissed and delete, and OnDue shows both
                    // mark actions but no delete.
                    when (state) {
                        SectionState.Done -> {
                            actionMarkAsDismissedShown = true
                            actionDeleteShown = true
                        }
                        SectionState.Dismissed -> {
                            actionMarkAsDoneShown = true
                            actionDeleteShown = true
                        }
                        SectionState.OnDue -> {
                            actionMarkAsDoneShown = true
                            actionMarkAsDismissedShown = true
                        }
                    }
                }
            }
        }
        return this
    }

    fun canFinish(): Boolean {
        return todo.isEnd.not() && todo.type == TodoType.Repeatable.intValue
    }

    /**
     * Returns null unless a date is selected and month info with day infos is loaded; otherwise it
     * looks the day up by its day of month.
     */
    fun getSelectedDateSection(): TodoSectionEntity? {
        return if (selectedDate == null || todoMonthInfo == null || todoMonthInfo!!.dayInfos == null) {
            null
        } else {
            todoMonthInfo!!.dayInfos!![selectedDate!!.dayOfMonth]
        }
    }

    private fun clearActionFlags() {
        actionAddDoneShown = false
        actionAddDismissedShown = false
        actionMarkAsDoneShown = false
        actionMarkAsDismissedShown = false
        actionDeleteShown = false
    }


}
