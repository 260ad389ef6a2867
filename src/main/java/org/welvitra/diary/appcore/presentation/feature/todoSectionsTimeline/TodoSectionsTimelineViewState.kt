package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.entity.TodoSection

class TodoSectionsTimelineViewState(val todo: String?,
                                    var items: List<TodoSectionTimeline> = emptyList(),
                                    val withDecorators: Boolean = true,
                                    var diff: DiffUtil.DiffResult? = null,
                                    var notifyTodoSectionDone: TodoSection? = null,
                                    var notifyTodoSectionDismissed: TodoSection? = null
): ViewState() {
    override fun reset() {
        super.reset()
        diff = null
        notifyTodoSectionDone = null
        notifyTodoSectionDismissed = null
    }

    fun gotItems(items: List<TodoSectionTimeline>, diff: DiffUtil.DiffResult): TodoSectionsTimelineViewState {
        // Items and diff are set together before rendering so the view reads a matching pair.
        this.items = items
        this.diff = diff
        renderContent()
        return this
    }

    fun todoSectionDone(todoSection: TodoSection): TodoSectionsTimelineViewState {
        notifyTodoSectionDone = todoSection
        return this
    }

    fun todoSectionDismissed(todoSection: TodoSection): TodoSectionsTimelineViewState {
        notifyTodoSectionDismissed = todoSection
        return this
    }
}
