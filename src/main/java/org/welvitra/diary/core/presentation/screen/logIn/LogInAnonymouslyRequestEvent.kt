/*
 * Serializable log-in event requesting anonymous sign-in, carrying the acceptChallenge flag.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable

@Serializable
data class LogInAnonymouslyRequestEvent(val acceptChallenge: Boolean) : LogInEvent()
