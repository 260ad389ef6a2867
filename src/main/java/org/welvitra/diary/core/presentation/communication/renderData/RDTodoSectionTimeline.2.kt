package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionTimeline

fun TodoSectionTimeline.toRD(): RDTodoSectionTimeline = when (this) {
    is TodoSectionTimeline.OnDueTodoSection -> RDTodoSectionTimeline.OnDueTodoSection(uiTodoSection.toRDUITodoSection())
    is TodoSectionTimeline.Month -> RDTodoSectionTimeline.Month(ondue, month.toRD())
    is TodoSectionTimeline.FinishedTodoSection -> RDTodoSectionTimeline.FinishedTodoSection(uiTodoSection.toRDUITodoSection())
    is TodoSectionTimeline.Comment -> RDTodoSectionTimeline.Comment(comment.toRD(), todoSection.toRD())
    // Divider carries no data, so it maps to the shared RD singleton.
    TodoSectionTimeline.Divider -> RDTodoSectionTimeline.Divider
}
