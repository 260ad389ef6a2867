/*
 * Snapshot of the place picker screen for rendering: search progress, current and listed places,
 * the picked result, display flags and an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPlacePickerState(
    val loading: Boolean,
    val searchStarted: Boolean,
    val currentPlace: RDPlaceInfo?,
    val places: List<RDPlaceInfo>,
    val searchKey: String,
    val fireResult: Boolean,
    val pickResult: RDPlaceInfo?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
