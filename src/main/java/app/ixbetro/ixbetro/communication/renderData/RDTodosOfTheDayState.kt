package app.ixbetro.ixbetro.communication.renderData

/**
 * The notify fields and error are null when the source view state has no such event or error.
 */
data class RDTodosOfTheDayState(
    val date: RDDateTime,
    val occurrences: List<RDUITodoSection>,
    val startNewEntryWithId: String?,
    val notifySetReminderSuccess: RDPeriod?,
    val notifyTodoSectionDone: RDEntity?,
    val notifyTodoSectionDismissed: RDEntity?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
