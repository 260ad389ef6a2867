/*
 * Translates a UIEvent from the entries group screen into an EntriesGroupEvent by its name. It
 * covers starting and stopping a search, search text updates, sorting by creation time and label
 * filtering, and rejects unknown names with IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): EntriesGroupEvent {
    // SetFilterEvent accepts a missing or null label map and then passes a null label. Otherwise
    // MapToObject.toItem builds the item, and the generic cast to Item<DetailItem> is not checked
    // at runtime.
    return  when (uiEvent.eventName) {
                "StopSearchEvent" -> StopSearchEvent
                "SearchFieldUpdatedEvent" -> SearchFieldUpdatedEvent(searchKey = uiEvent.params["searchKey"] as String)
                "SetSortByTimeEvent" -> SetSortByTimeEvent(dateCreatedAscending = uiEvent.params["dateCreatedAscending"] as Boolean)
                "SetFilterEvent" -> SetFilterEvent(label = (uiEvent.params["label"] as Map<String, Any?>?)?.let { MapToObject.toItem(it) as Item<DetailItem> })
                "StartSearchEvent" -> StartSearchEvent
                
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
