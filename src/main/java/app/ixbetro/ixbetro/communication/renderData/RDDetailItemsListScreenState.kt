/*
 * Holds the detail-items list screen state as plain fields, filled by
 * DetailItemsListScreenViewState.toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDDetailItemsListScreenState(
        val model: RDEntityModel,
        val searchKey: String,
        val searchKeyUpdated: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
