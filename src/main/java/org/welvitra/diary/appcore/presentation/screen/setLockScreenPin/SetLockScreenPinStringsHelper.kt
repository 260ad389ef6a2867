/*
 * Builds a lock-PIN event from a UIEvent's name and params. It recognises "NewInputDigitEvent" and
 * "ClearPinEvent", and other names throw IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.presentation.communication.UIEvent

object SetLockScreenPinStringsHelper {
    fun toEvent(uiEvent: UIEvent): SetLockScreenPinEvent {
        val params = uiEvent.params
        return  when (uiEvent.eventName) {
            "NewInputDigitEvent" -> {
                // The digit param must already be an Int, since a missing or other-typed value
                // fails the cast.
                NewInputDigitEvent(
                        params["digit"] as Int
                )
            }
            "ClearPinEvent" -> {
                ClearPinEvent
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
