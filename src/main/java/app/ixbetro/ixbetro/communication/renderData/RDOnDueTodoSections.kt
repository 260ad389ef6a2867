package app.ixbetro.ixbetro.communication.renderData

/**
 * Render-data form of OnDueTodoSections, holding one list of sections per due-date bucket.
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
