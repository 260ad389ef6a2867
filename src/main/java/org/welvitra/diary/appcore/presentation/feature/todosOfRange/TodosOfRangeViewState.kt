package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

class TodosOfRangeViewState(
        val container: Item<out Entity>?,
        var excludeForToday: Boolean,
        var start: DateTimeDate,
        var endExclusive: DateTimeDate,
        var todoSections: List<UITodoSection> = emptyList(),
        var diffResult: DiffUtil.DiffResult? = null
) : ViewState() {
    /**
     * Replaces the sections and diff, triggers a render, and returns this same instance rather
     * than a copy.
     */
    fun gotTodoSections(todoSections: List<UITodoSection>, diffResult: DiffUtil.DiffResult?): TodosOfRangeViewState {
        this.todoSections = todoSections
        this.diffResult = diffResult
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
        // Only the diff is cleared after the base reset, and the sections list is kept.
        diffResult = null
    }
}
