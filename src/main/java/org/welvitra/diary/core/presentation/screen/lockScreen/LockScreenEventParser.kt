/*
 * Turns a generic UIEvent into a typed LockScreenEvent by matching its eventName and reading typed
 * values from its params map.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): LockScreenEvent {
    // Names that carry no data map to singleton objects. FingerprintErrorEvent and
    // NewInputDigitEvent each need one key, and a missing key or wrong type throws at the cast.
    return when (uiEvent.eventName) {
        "FingerPrintMatchedEvent" -> FingerPrintMatchedEvent
        "ClearEvent" -> ClearEvent
        "FingerprintErrorEvent" -> FingerprintErrorEvent(
            errorMessage = uiEvent.params["errorMessage"] as String,
        )
        "NewInputDigitEvent" -> NewInputDigitEvent(
            digit = uiEvent.params["digit"] as Int,
        )
        else -> throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
