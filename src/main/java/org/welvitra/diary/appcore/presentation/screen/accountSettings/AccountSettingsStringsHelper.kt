/*
 * Maps a UI event's name to the matching account settings event, reading the password parameter
 * for SetPasswordEvent; unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.core.presentation.communication.UIEvent

object AccountSettingsStringsHelper {


    fun toEvent(uiEvent: UIEvent): AccountSettingsEvent =
            when (uiEvent.eventName) {
                "LoadPreferencesEvent" -> LoadPreferencesEvent
                "ToggleMobileUploadEvent" -> ToggleMobileUploadEvent
                "SetPasswordEvent" -> {
                    val password = uiEvent.params["password"]
                    // The cast throws if the password parameter is missing or not a String.
                    SetPasswordEvent(password as String)

                }
                "ReauthenticateSuccessEvent" -> ReauthenticateSuccessEvent
                "ReauthenticateFailedEvent" -> ReauthenticateFailedEvent
                "SyncAllEvent" -> SyncAllEvent
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
