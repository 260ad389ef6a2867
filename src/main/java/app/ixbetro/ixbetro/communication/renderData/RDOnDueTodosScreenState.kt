package app.ixbetro.ixbetro.communication.renderData

/**
 * Render-data copy of OnDueTodosScreenViewState with the same four flags and a nullable error.
 */
data class RDOnDueTodosScreenState (
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
