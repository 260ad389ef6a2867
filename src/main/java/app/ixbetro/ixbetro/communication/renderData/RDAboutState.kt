/*
 * Immutable about-screen snapshot filled by AboutViewState.toRD, with the error held as
 * RDThrowable.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDAboutState(
    val versionName: String,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
