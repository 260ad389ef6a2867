/*
 * Asks to start OAuth sign-in with a provider, as a serializable LogInEvent.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable
import serializable.SignInProviderSerializable

@Serializable
data class CloudProviderStartOAuthEvent(
    val provider: SignInProviderSerializable,
    val isWeb: Boolean = false,
    val acceptChallenge: Boolean = true
) : LogInEvent()
