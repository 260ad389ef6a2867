/*
 * Flat, immutable copy of LogInViewState built by LogInViewState.toRD, with its state and error
 * fields converted into RD types.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDLogInState(
    val data: RDLogInStateData,
    val canLogInAnonymously: Boolean,
    val requestResolvingLinkAnonymousConflictWithEmail: String?,
    val notifyLogInError: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
