package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge

class EditTodoViewState(
        isNew: Boolean,
        isToWrite: Boolean,
        var params: EditTodoParams = EditTodoParams(),
        var doneEditing: Boolean = false,
        var dueTimeMessage: String? = null,
        var toAdvanceMode: Boolean = false,
        var photos: List<UIPhoto> = emptyList(),
        var photosDiff: DiffUtil.DiffResult? = null,
        var photosUpdated: Boolean = false,
        var notifyStartTimeIsNeeded: Boolean = false
): ViewState() {
    /**
     * isNew and isToWrite are fixed at construction, and only these getters expose them.
     */
    private val isNewFlag = isNew
    private val isToWriteFlag = isToWrite

    fun isNew() = isNewFlag
    fun isToWrite() = isToWriteFlag

    override fun reset() {
        super.reset()
        dueTimeMessage = null
        toAdvanceMode = false
        photosDiff = null
        photosUpdated = false
        notifyStartTimeIsNeeded = false
    }

    var initialized: Boolean = false
    lateinit var todo: Todo
    var isTodoEnded: Boolean? = null

    fun gotTodo(todo: Todo): EditTodoViewState {
        this.todo = todo
        // Set only on the first load, so later gotTodo calls keep the original end state.
        if (isTodoEnded == null) isTodoEnded = todo.isEnd
        initialized = true

        params = EditTodoParams.fromTodo(todo)

        return this
    }

    fun photosUpdated(photos: List<UIPhoto>, diff: DiffUtil.DiffResult?): EditTodoViewState {
        this.photos = photos
        this.photosDiff = diff
        photosUpdated = true
        return this
    }

    fun doneEditing(): EditTodoViewState {
        doneEditing = true
        return this
    }

    fun saved(todo: Todo): EditTodoViewState {
        this.todo = todo
        if (doneEditing) {
            finishView()
            dueTimeMessage = if (isNewFlag) "notNull" else null
        }
        return this
    }

    fun updateParams(params: EditTodoParams): EditTodoViewState {
        loge { "EditTodoViewState updateParams: dateStart = ${params.dateStart}" }
        this.params = params
        return this
    }

    fun toAdvanceMode(): EditTodoViewState {
        toAdvanceMode = true
        finishView()
        return this
    }

    fun isTimeNoSpecify() = params.todoSectionInterval.isNoSpecify

    fun isToWriteFromThePast(dateStart: DateTimeDate, interval: TodoSectionInterval): Boolean {
        // Always false when the view was not opened with isToWrite, whatever the date.
        return isToWriteFlag && dateStart.plusInterval(interval).isBeforeToday()
    }

    fun notifyStartTimeIsNeeded(): EditTodoViewState {
        notifyStartTimeIsNeeded = true
        return this
    }

    private val idLazy = lazyFast { todo.id}
    val id: String get() = idLazy.value
}
