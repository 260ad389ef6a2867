/*
 * Turns a generic UIEvent into a typed select-note event, reading the search key from params and
 * rejecting any other event name.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): SelectNoteEvent {
    return when (uiEvent.eventName) {
        "SearchEvent" -> SearchEvent(uiEvent.params["key"] as String)
        
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
