/*
 * Maps a generic UIEvent to the matching EncryptionEvent by its event name. For the events that
 * carry a passphrase or a device id, the string is taken from the params map.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

import org.welvitra.diary.core.presentation.communication.UIEvent

object EncryptionStringsHelper {
    fun toEvent(uiEvent: UIEvent): EncryptionEvent {
        // An unknown event name throws IllegalArgumentException. For events that take a parameter,
        // a missing or non-String entry makes the cast throw instead of yielding an event.
        return when (uiEvent.eventName) {
            "CheckPassphraseEvent" -> CheckPassphraseEvent(uiEvent.params["passphrase"] as String)
            "DecryptAllAndClearAllEncryptionSettingsEvent" -> DecryptAllAndClearAllEncryptionSettingsEvent
            "DisableEvent" -> DisableEvent
            "EnableEvent" -> EnableEvent
            "EncryptAllDataEvent" -> EncryptAllDataEvent
            "GetEncryptionInformationEvent" -> GetEncryptionInformationEvent
            "SetPassphraseEvent" -> SetPassphraseEvent(uiEvent.params["passphrase"] as String)
            "RemoveDeviceEvent" -> RemoveDeviceEvent(uiEvent.params["deviceId"] as String)

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
