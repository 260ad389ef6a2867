/*
 * Builds a select-note event from a UIEvent's name and params map. Only "SearchEvent" is
 * recognised, and any other name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

import org.welvitra.diary.core.presentation.communication.UIEvent

object SelectNoteStringsHelper {
    fun toEvent(uiEvent: UIEvent): SelectNoteEvent {
        val params = uiEvent.params
        return  when (uiEvent.eventName) {
            "SearchEvent" -> {
                // A missing key, or a non-String value, makes this cast throw.
                SearchEvent(
                        params["key"] as String
                )
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
