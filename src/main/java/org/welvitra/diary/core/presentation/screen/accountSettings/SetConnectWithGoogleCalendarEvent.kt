/*
 * A serializable account-settings event that asks to connect or disconnect Google Calendar for the
 * given sign-in provider.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import kotlinx.serialization.Serializable
import serializable.SignInProviderSerializable

@Serializable
data class SetConnectWithGoogleCalendarEvent(
    val provider: SignInProviderSerializable,
    val connect: Boolean
): AccountSettingsEvent()
