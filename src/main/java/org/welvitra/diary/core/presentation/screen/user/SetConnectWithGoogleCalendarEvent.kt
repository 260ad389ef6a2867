/*
 * A serializable user event that carries a sign-in provider and a boolean `connect` flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SignInProviderSerializable

@Serializable
data class SetConnectWithGoogleCalendarEvent(val provider: SignInProviderSerializable, val connect: Boolean): UserEvent()
