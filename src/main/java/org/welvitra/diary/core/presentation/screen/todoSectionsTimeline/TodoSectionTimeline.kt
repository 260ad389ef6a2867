package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.entity.support.UITodoSection

sealed class TodoSectionTimeline(val timelineId: String) {
    data class OnDueTodoSection(val uiTodoSection: UITodoSection): TodoSectionTimeline(uiTodoSection.entity.id)
    /**
     * The id joins the ondue flag with the month's string form, as "true: " followed by the month,
     * so the same month gives two distinct ids, one under each flag.
     */
    data class Month(val ondue: Boolean, val month: DateTimeMonth): TodoSectionTimeline(
        timelineId = "$ondue: $month"
    )
    data class FinishedTodoSection(val uiTodoSection: UITodoSection): TodoSectionTimeline(uiTodoSection.entity.id)
    data class Comment(val comment: org.welvitra.diary.appcore.entity.Comment, val todoSection: TodoSection): TodoSectionTimeline(comment.id)
    object Divider: TodoSectionTimeline("divider")
}
