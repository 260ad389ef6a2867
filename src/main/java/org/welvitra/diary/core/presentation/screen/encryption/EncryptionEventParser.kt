/*
 * Turns a UIEvent from the encryption screen into a typed EncryptionEvent by matching its event
 * name. Events with no data are used as is, without construction, while the passphrase and device
 * events read one string parameter from params.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): EncryptionEvent {
    // Names must match exactly, including case. A missing or non-string parameter makes the cast
    // throw, and any name not listed throws IllegalArgumentException, which includes the whole
    // event.
    return  when (uiEvent.eventName) {
                "DecryptAllAndClearAllEncryptionSettingsEvent" -> DecryptAllAndClearAllEncryptionSettingsEvent
                "CheckPassphraseEvent" -> CheckPassphraseEvent(passphrase = uiEvent.params["passphrase"] as String)
                "GetEncryptionInformationEvent" -> GetEncryptionInformationEvent
                "DisableEvent" -> DisableEvent
                "RemoveDeviceEvent" -> RemoveDeviceEvent(deviceId = uiEvent.params["deviceId"] as String)
                "EnableEvent" -> EnableEvent(passphrase = uiEvent.params["passphrase"] as String)
                
                "EncryptAllDataEvent" -> EncryptAllDataEvent
                "SetPassphraseEvent" -> SetPassphraseEvent(passphrase = uiEvent.params["passphrase"] as String)
                
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
