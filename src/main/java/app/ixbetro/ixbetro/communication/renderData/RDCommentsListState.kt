/*
 * Immutable snapshot of the comments list's render flags, plus an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDCommentsListState(
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
