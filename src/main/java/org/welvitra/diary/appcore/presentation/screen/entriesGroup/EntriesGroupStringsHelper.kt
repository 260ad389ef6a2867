/*
 * Maps a generic UIEvent to an entries-group event by its event name, so events named by strings
 * can drive this screen.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.core.presentation.communication.UIEvent

object EntriesGroupStringsHelper {

    fun toEvent(uiEvent: UIEvent): EntriesGroupEvent {
        return when (uiEvent.eventName) {
            "StartSearchEvent" -> StartSearchEvent
            "StopSearchEvent" -> StopSearchEvent
            "SearchFieldUpdatedEvent" -> SearchFieldUpdatedEvent(uiEvent.params["searchKey"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
