package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.IntervalType
import org.welvitra.diary.entity.ToWrite
import org.welvitra.diary.entity.TodoEntity
import org.welvitra.diary.entity.todo.TodoInterval
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Todo
import org.welvitra.diary.appcore.extensionFunction.lazyFast

class EditTodoViewState(val newTodo: Boolean,
                        var typeChanged: Boolean = false,
                        var titleField: CharSequence? = null,
                        var taskUpdated: Boolean = false,
                        var saved: Boolean = false,
                        var done: Boolean = false,
                        var exceededRepeatableLimit: Boolean = false,
                        var exceededOneTimeLimit: Boolean = false,
                        var dueTimeMessage: String? = null,
                        var toAdvanceMode: Boolean = false): ViewState() {
    val canSetTime = newTodo
    val canSetRepeat = newTodo
    lateinit var todo: Todo
    lateinit var todoEntity: TodoEntity
    val id by lazyFast { todoEntity.id }

    /**
     * Clears the one-shot flags after they are consumed; saved, done and titleField are
     * deliberately kept.
     */
    override fun reset() {
        super.reset()
        taskUpdated = false
        typeChanged = false
        exceededRepeatableLimit = false
        exceededOneTimeLimit = false
        dueTimeMessage = null
        toAdvanceMode = false
    }


    fun gotTask(todo: Todo): EditTodoViewState {
        this.todo = todo
        todoEntity = TodoEntity.fromTodo(todo)
        taskUpdated()
        return this
    }

    fun setTitleField(chars: CharSequence): EditTodoViewState {
        titleField = chars
        return this
    }

    fun taskUpdated(): EditTodoViewState {
        todoEntity = TodoEntity.fromTodo(todoEntity.todo)
        taskUpdated = true
        return this
    }

    fun done(): EditTodoViewState {
        done = true
        // The view finishes only once both done and saved are set; if saved comes later, saved()
        // finishes it instead.
        if (saved) finishView()
        return this
    }

    fun exceededRepeatableLimit(): EditTodoViewState {
        exceededRepeatableLimit = true
        return this
    }

    fun exceedOneTimeLimit(): EditTodoViewState {
        exceededOneTimeLimit = true
        return this
    }

    fun saved(message: String?): EditTodoViewState {
        dueTimeMessage = message
        saved = true
        // Mirror of done(): whichever of the two flags is set second triggers finishView.
        if (done) finishView()
        return this
    }

    fun toAdvanceMode(): EditTodoViewState {
        toAdvanceMode = true
        // Finishes without waiting for saved or done.
        finishView()
        return this
    }



    /**
     * DoesNotRepeat is always first; Days, Weeks and Months are added when their intValue is at
     * least the section's. For example, a section intValue above Days' but not above Weeks' or
     * Months' gives DoesNotRepeat, Weeks, Months.
     */
    fun getRepeatOptions(): List<UIRepeatOption> {
        val options = mutableListOf<UIRepeatOption>()
        options.add(UIRepeatOption.DoesNotRepeat)
        val intervalType = todoEntity.sectionInterval.intervalType.intValue
        if (intervalType <= IntervalType.Days.intValue) {
            options.add(UIRepeatOption.Days)
        }
        if (intervalType <= IntervalType.Weeks.intValue) {
            options.add(UIRepeatOption.Weeks)
        }
        if (intervalType <= IntervalType.Months.intValue) {
            options.add(UIRepeatOption.Months)
        }
        return options
    }


    fun isTimeNoSpecify(): Boolean {
        return todoEntity.isSectionIntervalNoSpecify()
    }

    fun isToWrite(): Boolean {
        return todoEntity.todoSectionType == ToWrite
    }

    fun isToWriteFromThePast(dateStart: DateTimeDate, interval: TodoSectionInterval): Boolean {
        if (!isToWrite()) return false
        else {
            val todoTime = dateStart.plusInterval(interval as TodoInterval)
            return todoTime.isBeforeToday()
        }
    }
}
