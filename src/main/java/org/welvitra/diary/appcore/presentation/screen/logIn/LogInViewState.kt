/*
 * Mutable state of the log-in screen: a mode plus flags set by chained mutators, each of which
 * changes this instance and returns it.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.ViewState

class LogInViewState(
        var mode: Mode,
        var signOut: Boolean = false,
        var signOutSuccess: Boolean = false,
        var signInSuccess: Boolean = false,
        var linkAnonymousAccount: Boolean = false,
        var uid: String? = null
        ) : ViewState() {

    fun signOut() = apply { signOut = true }
    fun toSignInMode() = apply { mode = Mode.SIGN_IN }
    fun signOutSuccess() = apply { signOutSuccess = true }
    fun signInSuccess(uid: String) = apply {
        this.uid = uid
        signInSuccess = true
    }
    fun linkToAnonymous() = apply { linkAnonymousAccount = true }

    /**
     * Only signOut and linkAnonymousAccount are cleared here, so signOutSuccess, signInSuccess,
     * uid and mode survive a reset unless the base reset clears them.
     */
    override fun reset() {
        super.reset()
        signOut = false
        linkAnonymousAccount = false
    }

    /**
     * What the log-in screen shows: the log-in form with the suggestions offered to a new user,
     * linking an anonymous account, logging out, or a finished log-in.
     */
    sealed class StateData {
        data class LogIn(val activitySuggestions: List<String>, val progressSuggestions: List<String>, val inProgress: Boolean) : StateData()
        object LogInLinkAnonymous : StateData()
        object Logout : StateData()
        object LogInSuccess : StateData()
    }

    enum class Mode {
        SIGN_IN, SIGN_OUT, LINK_ANONYMOUS;
        companion object {
            private val modesByOrdinal = Mode.values().map { it.ordinal to it }.toMap()
            /**
             * Maps a stored ordinal back to a mode, for example 2 gives LINK_ANONYMOUS; an
             * out-of-range value throws from the !! on the missing map entry.
             */
            fun fromInt(type: Int): Mode = modesByOrdinal[type]!!
        }
    }
}
