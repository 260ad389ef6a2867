/*
 * Holds a templates-list screen's render status: whether to draw content, whether it has finished,
 * progress indicator state, and any error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDTemplatesListScreenState(
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
