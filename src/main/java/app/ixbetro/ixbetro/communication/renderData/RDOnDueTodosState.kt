package app.ixbetro.ixbetro.communication.renderData

data class RDOnDueTodosState(
    val todoSections: RDOnDueTodoSections,
    val notifyTodoSectionDone: RDEntity?,
    val notifyTodoSectionDismissed: RDEntity?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
