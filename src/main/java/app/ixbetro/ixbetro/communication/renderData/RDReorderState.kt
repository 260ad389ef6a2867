/*
 * Holds a plain snapshot of the reorder screen: the converted entity model, its orderable items,
 * and the rendering, progress-indicator and error flags.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDReorderState(
        val model: RDEntityModel,
        val items: List<RDUIOrderable>,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
