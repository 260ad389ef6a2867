package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.extensionFunction.lazyFast
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.isFrozen_
import org.joda.time.DateTime

class EditTodoViewState(
    val isNew: Boolean,
    val isToWrite: Boolean,
    var params: EditTodoParams = EditTodoParams(),
    var dueTimeMessage: String? = null,
    var toAdvanceMode: Boolean = false,
    var photos: List<UIPhoto> = emptyList(),
    var photosUpdated: Boolean = false,
    var notifyStartTimeIsNeeded: Boolean = false,
    var notifyNewItemDone: Boolean = false
) : ViewState() {
    var initialized = false
    var isTodoEnded: Boolean? = null
    lateinit var todo: Todo
    val id: String by lazyFast { todo.id }

    val isTimeNoSpecify
        get() = params.todoSectionInterval.isNoSpecify

    /**
     * True only when the screen is in write mode and the start date, moved forward by the
     * interval, falls before today.
     */
    fun isToWriteFromThePast(dateStart: DateTimeDate, interval: TodoSectionInterval): Boolean {
        return isToWrite && dateStart.plusInterval(interval).isBeforeToday
    }

    fun gotTodo(todo: Todo): EditTodoViewState = this.apply {
        this.todo = todo
        if (isTodoEnded == null) isTodoEnded = todo.isEnd
        initialized = true
        params = EditTodoParams.fromTodo(todo)
    }

    fun notifyStartTimeIsNeeded(): EditTodoViewState = this.apply {
        notifyStartTimeIsNeeded = true
    }

    fun photosUpdated(photos: List<UIPhoto>): EditTodoViewState = this.apply {
        this.photos = photos
        this.photosUpdated = true
    }

    override fun reset() {
        super.reset()
        dueTimeMessage = null
        toAdvanceMode = false
        photosUpdated = false
        notifyStartTimeIsNeeded = false
        notifyNewItemDone = false
    }

    fun saved(todo: Todo, finish: Boolean): EditTodoViewState = this.apply {
        this.todo = todo
        if (finish) {
            finishView()
            // Only new items get a non-null due-time message; existing items clear it, while
            // notifyNewItemDone is set in both cases.
            dueTimeMessage = if (isNew) "notNull" else null
            notifyNewItemDone = true
        }
    }

    fun toAdvanceMode(): EditTodoViewState = this.apply {
        toAdvanceMode = true
        finishView()
    }

    fun updateParams(params: EditTodoParams): EditTodoViewState {
        loge { "EditTodoViewState updateParams: dateStart = ${params.dateStart}" }
        this.params = params
        return this
    }

    fun editLabels(toAdd: List<Item<out DetailItem>>, toRemove: List<Item<out DetailItem>>): EditTodoViewState {
        loge { "EditTodoViewState editLabels: is todo frozen: ${todo.isFrozen_} is copy of todo frozen: ${todo.copy(dateCreated = DateTime()).isFrozen_}  ${todo.copy().isFrozen_}" }
        toAdd.forEach {
            todo.addDetailItem(it)
        }
        toRemove.forEach {
            todo.removeDetailItem(it)
        }
        return this
    }
}
