package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.UIPhoto
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.lazyFast
import org.welvitra.diary.core.extensionFunction.loge

class EditTodoViewState(
    val isNew: Boolean,
    val isToWrite: Boolean,
    var params: EditTodoParams = EditTodoParams(),
    var dueTimeMessage: String? = null,
    var toAdvanceMode: Boolean = false,
    var photos: List<UIPhoto> = listOf(),
    var photosUpdated: Boolean = false,
    var notifyStartTimeIsNeeded: Boolean = false,
    var notifyNewItemDone: Boolean = false): ViewState() {

    /**
     * Becomes true once gotTodo has run and is never set back to false here.
     */
    var initialized = false

    lateinit var todo: Todo
    val id by lazyFast { todo.id }

    var isTodoEnded: Boolean? = null

    fun editLabels(toAdd: List<DetailItem>, toRemove: List<DetailItem>): EditTodoViewState {
        toAdd.forEach {
            todo.addDetailItem(it.toItem())
        }
        toRemove.forEach {
            todo.removeDetailItem(it.toItem())
        }
        return this
    }

    fun gotTodo(todo: Todo): EditTodoViewState {
        this.todo = todo

        if (isTodoEnded == null)
            isTodoEnded = todo.isEnd

        initialized = true

        params = EditTodoParams.fromTodo(todo)
        return this
    }

    val isTimeNoSpecify
            get() = params.todoSectionInterval.isNoSpecify

    /**
     * True only when the screen is in write mode and the start date moved by the interval falls
     * before today.
     */
    fun isToWriteFromThePast(dateStart: DateTimeDate, interval: TodoSectionInterval)  = isToWrite && dateStart.plusInterval(interval).isBeforeToday

    fun notifyStartTimeIsNeeded(): EditTodoViewState {
        notifyStartTimeIsNeeded = true
        return this
    }

    fun photosUpdated(photos: List<UIPhoto>): EditTodoViewState {
        this.photos = photos
        photosUpdated = true
        return this
    }
    override fun reset() {
        super.reset()
        dueTimeMessage = null
        toAdvanceMode = false
        photosUpdated = false
        notifyStartTimeIsNeeded = false
        notifyNewItemDone = false
    }

    fun saved(todo: Todo, finish: Boolean): EditTodoViewState {
        this.todo = todo
        if (finish) {
            finishView()
            dueTimeMessage = if (isNew) "notNull" else null
            notifyNewItemDone = true
        }
        return this
    }
    fun toAdvanceMode(): EditTodoViewState {
        this.toAdvanceMode = true
        this.finishView()
        return this
    }

    fun updateParams(params: EditTodoParams): EditTodoViewState {
        loge { "EditTodoViewState updateParams: dateStart = ${params.dateStart}" }
        this.params = params
        return this
    }

}
