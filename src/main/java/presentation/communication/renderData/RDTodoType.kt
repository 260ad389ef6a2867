package presentation.communication.renderData

/**
 * Only the schedule kind, without the dates RDTodoSchedule carries.
 */
sealed class RDTodoType {
    object OneTime : RDTodoType()
    object Repeatable : RDTodoType()
}
