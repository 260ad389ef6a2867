/*
 * Turns a named UIEvent into a typed screen event, reading its values from the params map.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

object NotesListScreenStringsHelper {

    fun toEvent(uiEvent: UIEvent): NotesListScreenEvent {
        return when (uiEvent.eventName) {

            "SearchEvent" -> uiEvent.params.let {
                // Throws if the searchKey entry is missing or is not a String, because the cast
                // converts nothing.
                val searchKey = it["searchKey"] as String
                SearchEvent(searchKey)
            }

            else -> throw  kotlin.IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
