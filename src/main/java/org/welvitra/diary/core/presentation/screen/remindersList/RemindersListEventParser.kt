/*
 * Maps a UIEvent named "DismissEvent" to a DismissEvent holding the String "reminder" param; any
 * other name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): RemindersListEvent {
    return when (uiEvent.eventName) {
        "DismissEvent" -> DismissEvent(uiEvent.params["reminder"] as String)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
