/*
 * Maps each LogInViewState.StateData case onto the matching RDLogInStateData singleton, so any
 * data the LogIn or LogInSuccess cases hold is dropped.
 */
@file:JvmName("RDLogInStateDataKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState

fun LogInViewState.StateData.toRD(): RDLogInStateData {
    // The when is used as an expression and has no else branch, so a new StateData case stops
    // compilation until it is mapped here.
    return when (this) {
        is LogInViewState.StateData.LogIn -> RDLogInStateData.LogIn
        LogInViewState.StateData.LogInLinkAnonymous -> RDLogInStateData.LogInLinkAnonymous
        LogInViewState.StateData.Logout -> RDLogInStateData.LogOut
        is LogInViewState.StateData.LogInSuccess -> RDLogInStateData.LogInSuccess
    }
}
