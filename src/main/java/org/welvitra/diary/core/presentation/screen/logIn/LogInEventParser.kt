/*
 * Maps a UIEvent's eventName to one of two parameterless LogInEvent objects and throws
 * IllegalArgumentException for any other name.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): LogInEvent {
    return when (uiEvent.eventName) {
        "LogInRequestEvent" -> LogInRequestEvent
        "LogInAnonymouslyRequestEvent" -> LogInAnonymouslyRequestEvent
        else -> throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
