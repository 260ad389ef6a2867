package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.entity.todo.TodoType

class TodoViewState(

        val id: String,
        var selectedDate: DateTimeDate? = null,
        var todoSectionsSizeChanged: Int? = null,
        var photos: List<UIPhoto> = listOf(),
        var photosDiff: DiffUtil.DiffResult? = null,
        var photosUpdated: Boolean = false
) : ViewState() {
    var initialized = false
    /**
     * Set only by gotTodo; reading it earlier, including through canFinish or canUnfinish, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var todo: Todo

    override fun reset() {
        super.reset()
        todoSectionsSizeChanged = null
        photosDiff = null
        photosUpdated = false
    }

    fun gotTodo(todo: Todo): TodoViewState {
        this.todo = todo
        initialized = true
        renderContent()
        return this
    }

    fun photosUpdated(photos: List<UIPhoto>, diff: DiffUtil.DiffResult?): TodoViewState {
        this.photos = photos
        photosDiff = diff
        photosUpdated = true
        return this
    }

    fun canFinish(): Boolean {
        return (!todo.isEnd && todo.schedule.todoType == TodoType.Repeatable)
    }

    fun canUnfinish(): Boolean {
        return (todo.isEnd && todo.schedule.todoType == TodoType.Repeatable)
    }

    fun todoSectionsSizeChanged(size: Int): TodoViewState {
        todoSectionsSizeChanged = size
        return this
    }
}
