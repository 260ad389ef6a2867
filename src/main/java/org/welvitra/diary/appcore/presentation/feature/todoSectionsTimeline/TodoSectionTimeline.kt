package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

sealed class TodoSectionTimeline(val timelineId: String) {
    data class OnDueTodoSection(val uiTodoSection: UITodoSection) : TodoSectionTimeline(uiTodoSection.todoSection.id)
    /**
     * The id joins the ondue flag and the month, giving "true: " or "false: " followed by the
     * month's string form, so the same month gives different ids for the two flags.
     */
    data class Month(val ondue: Boolean, val month: DateTimeMonth) : TodoSectionTimeline("$ondue: $month")
    data class FinishedTodoSection(val todoSection: TodoSection, val todo: Todo) : TodoSectionTimeline(todoSection.id)
    data class Comment(val comment: org.welvitra.diary.appcore.entity.Comment, val todoSection: TodoSection) : TodoSectionTimeline(comment.id)
    /**
     * As a single object, every divider has the id "divider".
     */
    object Divider : TodoSectionTimeline("divider")
}
