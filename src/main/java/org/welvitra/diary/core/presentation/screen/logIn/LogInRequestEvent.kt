/*
 * Serializable log-in event carrying the chosen sign-in provider and whether a challenge is
 * accepted.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable
import serializable.SignInProviderSerializable

@Serializable
data class LogInRequestEvent(
    val acceptChallenge: Boolean,
    val provider: SignInProviderSerializable
): LogInEvent()
