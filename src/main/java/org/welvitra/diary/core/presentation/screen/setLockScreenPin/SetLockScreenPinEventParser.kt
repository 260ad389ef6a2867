/*
 * Maps a UIEvent by its name to a lock-screen PIN event, casting the digit param to Int; unknown
 * names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): SetLockScreenPinEvent {
    return when (uiEvent.eventName) {
        "NewInputDigitEvent" -> NewInputDigitEvent(uiEvent.params["digit"] as Int)
        "ClearPinEvent" -> ClearPinEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
