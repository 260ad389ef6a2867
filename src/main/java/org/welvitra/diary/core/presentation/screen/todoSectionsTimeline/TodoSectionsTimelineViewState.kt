package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.component.architecture.ViewState

class TodoSectionsTimelineViewState(val todo: String?, var items: List<TodoSectionTimeline> = listOf(),
                                    val withDecorators: Boolean = true,
                                    var notifyTodoSectionDone: TodoSection? = null,
                                    var notifyTodoSectionDismissed: TodoSection? = null
): ViewState() {

    /**
     * Returns this so callers can chain the update; the notice stays set until reset.
     */
    fun todoSectionDone(todoSection: TodoSection): TodoSectionsTimelineViewState {
        notifyTodoSectionDone = todoSection
        return this
    }

    fun todoSectionDismissed(todoSection: TodoSection): TodoSectionsTimelineViewState {
        notifyTodoSectionDismissed = todoSection
        return this
    }

    /**
     * Clearing both notices here makes each one appear in a single state emission.
     */
    override fun reset() {
        super.reset()
        notifyTodoSectionDismissed = null
        notifyTodoSectionDone = null
    }

    /**
     * Items are assigned before renderContent, so the render sees the new list.
     */
    fun gotItems(items: List<TodoSectionTimeline>): TodoSectionsTimelineViewState {
        this.items = items
        renderContent()
        return this
    }
}
