/*
 * Converts a UI event's name string into the matching login-screen event singleton and rejects
 * names it does not know.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.core.presentation.communication.UIEvent

object LogInStringsHelper {
    fun toEvent(uiEvent: UIEvent): LogInEvent {
        // Matching is exact and case-sensitive on eventName, so any name not listed here, such as
        // "LogIn", throws IllegalArgumentException with the whole UI event in the message.
        return when (uiEvent.eventName) {
            "LinkAnonymousEvent" -> LinkAnonymousEvent
            "LogOutEvent" -> LogOutEvent
            "LogOutSuccessEvent" -> LogOutSuccessEvent
            "AgreeToDeleteAnonymousDataAndEvent" -> AgreeToDeleteAnonymousDataAndEvent
            "LogInRequestEvent" -> LogInRequestEvent
            "LogInAnonymouslyRequestEvent" -> LogInAnonymouslyRequestEvent
            else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
        }
    }
}
