/*
 * Converts a LogInViewState into RDLogInState by copying its flags and email unchanged and
 * converting the state and error through their own toRD extensions.
 */
@file:JvmName("RDLogInStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState

fun LogInViewState.toRD(): RDLogInState {
    // A null error stays null because the safe call skips its conversion.
    return RDLogInState(
        data = state.toRD(),
        canLogInAnonymously = canLogInAnonymously,
        requestResolvingLinkAnonymousConflictWithEmail = requestResolvingLinkAnonymousConflictWithEmail,
        notifyLogInError = this.notifyLogInError,
        renderContent = this.renderContent,
        finished = this.finished,
        progressIndicatorShown = this.progressIndicatorShown,
        progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged,
        error = this.error?.toRD()
    )
}
