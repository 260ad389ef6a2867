package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.support.UIPhoto

class TodoViewState(
        val id: String,
        var selectedDate: DateTimeDate? = null,
        var todoSectionsSizeChanged: Int? = null,
        var photos: List<UIPhoto> = listOf(),
        var photosUpdated: Boolean = false
) : ViewState() {
    var initialized = false
    lateinit var todo: Todo

    fun canFinish(): Boolean = !todo.isEnd && todo.schedule.todoType == TodoType.Repeatable

    fun canUnfinish(): Boolean = todo.isEnd && todo.schedule.todoType == TodoType.Repeatable

    fun gotTodo(todo: Todo): TodoViewState {
        this.todo = todo
        initialized = true
        renderContent()
        return this
    }

    fun photosUpdated(photos: List<UIPhoto>): TodoViewState {
        this.photos = photos
        photosUpdated = true
        return this
    }

    override fun reset() {
        super.reset()
        todoSectionsSizeChanged = null
        photosUpdated = false
    }

    fun todoSectionsSizeChanged(size: Int) : TodoViewState {
        todoSectionsSizeChanged = size
        return this
    }
}
