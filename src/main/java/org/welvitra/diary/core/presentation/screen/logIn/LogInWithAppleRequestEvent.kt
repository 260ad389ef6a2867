/*
 * Serializable log-in event for Apple sign-in, carrying a challenge flag and log-in data.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable
import serializable.LogInDataSerializable

@Serializable
data class LogInWithAppleRequestEvent(val acceptChallenge: Boolean, val data: LogInDataSerializable) : LogInEvent()
