package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Timeline entries, each tagged with its own case name in className.
 */
sealed class RDTodoSectionTimeline(val className: String) {
    data class OnDueTodoSection(val uiTodoSection: RDUITodoSection, ): RDTodoSectionTimeline("OnDueTodoSection")
    data class Month(val ondue: Boolean, val month: RDDateTimeMonth): RDTodoSectionTimeline("Month")
    data class FinishedTodoSection(val uiTodoSection: RDUITodoSection): RDTodoSectionTimeline("FinishedTodoSection")
    data class Comment(val comment: RDEntity, val todoSection: RDEntity): RDTodoSectionTimeline("Comment")
    /**
     * Carries no data, so every divider is one shared instance.
     */
    object Divider: RDTodoSectionTimeline("Divider")
}
