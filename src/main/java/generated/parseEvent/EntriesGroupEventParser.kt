/*
 * Maps a UIEvent to an entries-group event by exact eventName match, casting params to the types
 * each event takes; unmatched names throw IllegalArgumentException.
 */
package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.entriesGroup.EntriesGroupEvent
import org.welvitra.diary.core.presentation.screen.entriesGroup.SearchFieldUpdatedEvent
import org.welvitra.diary.core.presentation.screen.entriesGroup.SetFilterEvent
import org.welvitra.diary.core.presentation.screen.entriesGroup.SetSortByTimeEvent
import org.welvitra.diary.core.presentation.screen.entriesGroup.StartSearchEvent
import org.welvitra.diary.core.presentation.screen.entriesGroup.StopSearchEvent

object EntriesGroupEventParser {
  fun toEvent(uiEvent: UIEvent): EntriesGroupEvent =  when(uiEvent.eventName) {
    "StopSearchEvent" -> {
      StopSearchEvent
    }
    "SearchFieldUpdatedEvent" -> {
      val searchKey = uiEvent.params["searchKey"] as String
      SearchFieldUpdatedEvent(searchKey = searchKey)
    }
    "SetSortByTimeEvent" -> {
      // Must be an actual Boolean; an absent or null value throws instead of defaulting to false.
      val dateCreatedAscending = uiEvent.params["dateCreatedAscending"] as Boolean
      SetSortByTimeEvent(dateCreatedAscending = dateCreatedAscending)
    }
    "SetFilterEvent" -> {
      // label is optional: when absent or null the filter becomes null, otherwise the map is
      // converted by MapToObject.toItem.
      val item = uiEvent.params["label"]?.let { MapToObject.toItem(it as Map<String, Any?>) }
      // The generic argument is not checked at runtime, so only the Item type itself is verified
      // here.
      SetFilterEvent(label = item as Item<DetailItem>?)
    }
    "StartSearchEvent" -> {
      StartSearchEvent
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
