/*
 * Turns a UIEvent into an AccountSettingsEvent by matching its event name. Most names map to a
 * parameterless event object. Only SetPasswordEvent reads a value from params, and unknown names
 * throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): AccountSettingsEvent {
    return when (uiEvent.eventName) {
        "SyncAllEvent" -> SyncAllEvent
        "ToggleMobileUploadEvent" -> ToggleMobileUploadEvent
        "ReauthenticateSuccessEvent" -> ReauthenticateSuccessEvent
        "ReauthenticateFailedEvent" -> ReauthenticateFailedEvent
        "LoadPreferencesEvent" -> LoadPreferencesEvent
        "SetPasswordEvent" -> (uiEvent.params["password"] as String).let {
            SetPasswordEvent(it)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
