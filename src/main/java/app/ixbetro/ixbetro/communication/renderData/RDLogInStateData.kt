/*
 * Closed set of log-in stages, each a singleton that carries its own name as className and mirrors
 * one LogInViewState.StateData case.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDLogInStateData(val className: String) {
    object LogIn: RDLogInStateData("LogIn")

    object LogInLinkAnonymous: RDLogInStateData("LogInLinkAnonymous")

    object LogOut : RDLogInStateData("LogOut")

    object LogInSuccess : RDLogInStateData("LogInSuccess")

}
