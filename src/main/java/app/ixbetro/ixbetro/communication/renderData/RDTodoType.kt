package app.ixbetro.ixbetro.communication.renderData

/**
 * className holds the same text as each object's own name.
 */
sealed class RDTodoType(val className: String) {
    object OneTime : RDTodoType("OneTime")
    object Repeatable : RDTodoType("Repeatable")
}
