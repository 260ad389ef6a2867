package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The names match the RDTodoSchedule variants, but this type carries no dates or intervals.
 */
sealed class RDTodoType {
    object OneTime: RDTodoType()
    object Repeatable: RDTodoType()
}
