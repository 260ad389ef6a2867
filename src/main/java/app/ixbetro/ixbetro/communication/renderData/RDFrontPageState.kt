/*
 * Immutable snapshot of front page view flags and an optional error; as a data class it compares
 * by value and supports copy.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDFrontPageState(
    val onPickingEntries: Boolean,
    val onPickingEntriesToggled: Boolean,
    val queryTodosSuccess: Boolean,
    val todoEmpty: Boolean,
    val sortDateCreatedDescending: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
