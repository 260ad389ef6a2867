/*
 * Plain value holder for photo list state: converted photos, render and progress flags, and an
 * optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPhotosState (
    val photos: List<RDUIPhotoWithInfo>,
    val photosUpdated: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
