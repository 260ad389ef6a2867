package app.ixbetro.ixbetro.communication.renderData

/**
 * notifyTodoSectionDone, notifyTodoSectionDismissed and error are nullable, so readers must handle
 * each being absent.
 */
data class RDTodoSectionsTimelineState(
    val items: List<RDTodoSectionTimeline>,
    val withDecorators: Boolean,
    val notifyTodoSectionDone: RDEntity?,
    val notifyTodoSectionDismissed: RDEntity?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
