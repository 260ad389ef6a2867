/*
 * Reads the required "note" string from a UIEvent and wraps it in NoteSelectedEvent; any other
 * event name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): ConfigNoteWidgetEvent {
    return when (uiEvent.eventName) {
        "NoteSelectedEvent" -> {
            val note = uiEvent.params["note"] as String
            NoteSelectedEvent(note)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
