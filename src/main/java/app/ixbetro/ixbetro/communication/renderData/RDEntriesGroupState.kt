/*
 * Immutable render-side snapshot of the entries-group screen state; as a data class, two snapshots
 * are equal when all their fields are equal.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEntriesGroupState(
        val title: String,
        val onSearchMode: Boolean,
        val updateMode: Boolean,
        val entriesCountUpdateTo: Int?,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
