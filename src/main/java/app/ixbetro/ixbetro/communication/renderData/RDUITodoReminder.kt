package app.ixbetro.ixbetro.communication.renderData

/**
 * As a data class, equality compares both the reminder and its selected flag.
 */
data class RDUITodoReminder(
    val todoReminder: RDTodoReminder,
    val selected: Boolean
)
