package org.welvitra.diary.core.presentation.communication.renderData

/**
 * OnDueTodoSections.toRD builds this positionally, so the field order must match the order of its
 * arguments.
 */
data class RDOnDueTodoSections(
    val today: List<RDUITodoSection>,
    val tomorrow: List<RDUITodoSection>,
    val thisWeek: List<RDUITodoSection>,
    val nextWeek: List<RDUITodoSection>,
    val thisMonth: List<RDUITodoSection>,
    val nextMonth: List<RDUITodoSection>,
    val afterNextMonth: List<RDUITodoSection>
)
