/*
 * Render snapshot of the login screen; RDState fields are filled in after construction.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import presentation.communication.renderData.RDState

data class RDLogInState(
    val canEnterLocalOnly: Boolean,
    val logInErrorMessage: String?,
    val notifyNetworkingError: Boolean,
    val logInDone: Boolean,
    val oauthInFlight: Boolean,
): RDState()
