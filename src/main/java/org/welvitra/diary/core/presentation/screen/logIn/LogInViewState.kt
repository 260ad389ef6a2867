/*
 * Holds the log-in screen's state. canEnterLocalOnly is fixed at construction, while the other
 * fields are mutable flags. The update methods change the state in place and return the same
 * object so calls can be chained.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import common.describe
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.architecture.ViewState

class LogInViewState(
        val canEnterLocalOnly: Boolean,
        var logInErrorMessage: String? = null,
        var logInDone: Boolean = false,
        var notifyNetworkingError: Boolean = false,
        var oauthInFlight: Boolean = false
): ViewState() {

    /**
     * Clears only the one-shot results (done, error message, networking notice) so they show once,
     * while oauthInFlight and canEnterLocalOnly carry over.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        logInDone = false
        logInErrorMessage = null
        notifyNetworkingError = false
    }

    fun logInDone(uid: String): LogInViewState {
        logInDone = true
        return this
    }

    fun logInError(error: Throwable): LogInViewState {
        // A networking failure only raises the notice flag and leaves any earlier message as it
        // is, while other errors get their described text.
        if (error is NetworkingException) {
            notifyNetworkingError = true
        } else {
            logInErrorMessage = error.describe()
        }
        return this
    }

    fun missingPermissions(missingScopes: List<String>): LogInViewState {
        hideProgress()
        logInErrorMessage = DI.strings.signin_insufficient_permission_retry(DI.strings.insufficient_access_permission)
        return this
    }
}
