/*
 * Carries a Google server auth code and a challenge-acceptance flag as a serializable LogInEvent.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable

@Serializable
data class GoogleLogInWithServerAuthCodeEvent(val serverAuthCode: String, val acceptChallenge: Boolean) : LogInEvent()
