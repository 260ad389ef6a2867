/*
 * Holds a templates-list view state as plain values, with any error reduced to an RDThrowable.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDTemplatesListState(
    val templates: List<RDUITemplate>,
    val entryIdToOpen: String?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
