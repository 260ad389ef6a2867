/*
 * Carries the search screen state as render data: an optional result and error, the spec, and the
 * filter, render and progress flags.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSearchState(
    val result: RDSearchResult?,
    val spec: RDSearchSpec,
    val supportDetailItemsFilter: Boolean,
    val supportMoodAndFeelFilter: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
