/*
 * Defines the render-data rows of a to-do sections timeline and converts core timeline items into
 * them. Each subclass passes its own name to className. Nested values go through their own toRD or
 * toRDUITodoSection converters.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionTimeline

sealed class RDTodoSectionTimeline(val className: String) {
    data class OnDueTodoSection(val uiTodoSection: RDUITodoSection, ): RDTodoSectionTimeline("OnDueTodoSection")
    /**
     * ondue is copied unchanged from the core Month item, and only month is converted.
     */
    data class Month(val ondue: Boolean, val month: RDDateTimeMonth): RDTodoSectionTimeline("Month")
    data class FinishedTodoSection(val uiTodoSection: RDUITodoSection): RDTodoSectionTimeline("FinishedTodoSection")
    data class Comment(val comment: RDEntity, val todoSection: RDEntity): RDTodoSectionTimeline("Comment")
    object Divider: RDTodoSectionTimeline("Divider")
}

/**
 * There is no else branch, so every core timeline variant needs a matching case here. The
 * stateless Divider maps to the single RD Divider object.
 */
fun TodoSectionTimeline.toRD(): RDTodoSectionTimeline = when (this) {
    is TodoSectionTimeline.OnDueTodoSection -> RDTodoSectionTimeline.OnDueTodoSection(uiTodoSection.toRDUITodoSection())
    is TodoSectionTimeline.Month -> RDTodoSectionTimeline.Month(ondue, month.toRD())
    is TodoSectionTimeline.FinishedTodoSection -> RDTodoSectionTimeline.FinishedTodoSection(uiTodoSection.toRDUITodoSection())
    is TodoSectionTimeline.Comment -> RDTodoSectionTimeline.Comment(comment.toRD(), todoSection.toRD())
    TodoSectionTimeline.Divider -> RDTodoSectionTimeline.Divider
}
