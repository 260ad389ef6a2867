/*
 * Serializable LogInEvent that carries a Google account code string plus the Boolean flags
 * connectWithGoogleCalendar and acceptChallenge.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import kotlinx.serialization.Serializable

@Serializable
data class LogInWebEvent(val googleAccountCode: String,
                         val connectWithGoogleCalendar: Boolean,
                         val acceptChallenge: Boolean): LogInEvent()
