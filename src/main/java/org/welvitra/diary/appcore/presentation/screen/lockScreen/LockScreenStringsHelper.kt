/*
 * Maps a UI event, using its name and params, onto the matching LockScreenEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

object LockScreenStringsHelper {
    fun toEvent(uiEvent: UIEvent): LockScreenEvent {
        // Names must match exactly; any other name throws IllegalArgumentException.
        return when (uiEvent.eventName) {
            "FingerprintErrorEvent" -> {
                // The cast throws if "errorMessage" is missing or is not a String.
                val errorMessage = uiEvent.params["errorMessage"] as String
                FingerprintErrorEvent(errorMessage)
            }
            "NewInputDigitEvent" -> {
                // The cast throws if "digit" is missing or is not an Int.
                val digit = uiEvent.params["digit"] as Int
                NewInputDigitEvent(digit)
            }
            "FingerPrintMatchedEvent" -> FingerPrintMatchedEvent
            "ClearEvent" -> ClearEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
