/*
 * Turns a UIEvent into an AboutEvent by matching its event name; only "NothingEvent" is
 * recognised, and any other name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.about

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): AboutEvent {
    return when (uiEvent.eventName) {
        "NothingEvent" -> NothingEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
