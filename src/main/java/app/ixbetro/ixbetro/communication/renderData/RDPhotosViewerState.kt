/*
 * Value holder for photo viewer state: converted photos, a startAt value, render and progress
 * flags, optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPhotosViewerState (
    val photos: List<RDViewingPhoto>,
    val startAt: Int,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
