package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.welvitra.diary.appcore.business.useCase.OnDueTodoSections
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem

class OnDueTodosViewState(var container: Item<DetailItem>? = null, var todoSections: OnDueTodoSections = OnDueTodoSections.empty(), var notifyTodoSectionDone: TodoSection? = null, var notifyTodoSectionDismissed: TodoSection? = null) : ViewState() {

    fun gotOnDueTodoSections(onDueTodoSections: OnDueTodoSections): OnDueTodosViewState {
        todoSections = onDueTodoSections
        renderContent()
        return this
    }

    fun todoSectionDismissed(todoSection: TodoSection): OnDueTodosViewState {
        notifyTodoSectionDismissed = todoSection
        return this
    }

    fun todoSectionDone(todoSection: TodoSection): OnDueTodosViewState {
        notifyTodoSectionDone = todoSection
        return this
    }

    /**
     * Calls the base reset first, then clears both notifications, so a done or dismissed section
     * is not carried into state produced after the reset.
     */
    override fun reset() {
        super.reset()
        notifyTodoSectionDone = null
        notifyTodoSectionDismissed = null
    }
}
