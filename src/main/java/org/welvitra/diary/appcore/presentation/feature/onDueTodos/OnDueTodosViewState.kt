package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.OnDueTodoSections
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.Item

class OnDueTodosViewState(
        var container: Item<out Entity>? = null,
        var todoSections: OnDueTodoSections = OnDueTodoSections.empty(),
        var todayDiff: DiffUtil.DiffResult? = null,
        var notifyTodoSectionDone: TodoSection? = null,
        var notifyTodoSectionDismissed: TodoSection? = null
) : ViewState() {
    override fun reset() {
        super.reset()
        todayDiff = null
        notifyTodoSectionDismissed = null
        notifyTodoSectionDone = null
    }

    /**
     * A null diff is stored as given, replacing any earlier diff, and content is rendered only
     * after both fields are set.
     */
    fun gotOnDueTodoSections(onDueTodoSections: OnDueTodoSections, todayDiff: DiffUtil.DiffResult?): OnDueTodosViewState {
        todoSections = onDueTodoSections
        this.todayDiff = todayDiff

        renderContent()
        return this
    }

    fun todoSectionDone(todoSection: TodoSection): OnDueTodosViewState {
        notifyTodoSectionDone = todoSection
        return this
    }

    fun todoSectionDismissed(todoSection: TodoSection): OnDueTodosViewState {
        notifyTodoSectionDismissed = todoSection
        return this
    }
}
