/*
 * Reminders-list render state holding only progress and lifecycle flags plus an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDRemindersListState (
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
