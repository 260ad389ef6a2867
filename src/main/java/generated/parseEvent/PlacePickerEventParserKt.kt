/*
 * Provides the reverse direction for place-picker events. stringify encodes an event to JSON with
 * its own class's serializer, and name returns the string tag that PlacePickerEventParser.toEvent
 * switches on. Both dispatch with is-checks over the same nine subclasses, and each tag equals one
 * of the parser's case strings. The JvmName annotation fixes the name of the Java class that holds
 * these top-level members.
 */
@file:JvmName("PlacePickerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.placePicker.AddGooglePlaceEvent
import org.welvitra.diary.core.presentation.screen.placePicker.LoadRecentlyUsedEvent
import org.welvitra.diary.core.presentation.screen.placePicker.LoadSelectedPlacesEvent
import org.welvitra.diary.core.presentation.screen.placePicker.LocationInfoUpdatedEvent
import org.welvitra.diary.core.presentation.screen.placePicker.MoveToPlaceWithPlaceIdEvent
import org.welvitra.diary.core.presentation.screen.placePicker.PlacePickerEvent
import org.welvitra.diary.core.presentation.screen.placePicker.ReloadSuggestionsEvent
import org.welvitra.diary.core.presentation.screen.placePicker.SearchKeyUpdateEvent
import org.welvitra.diary.core.presentation.screen.placePicker.ToggleSearchModeEvent
import org.welvitra.diary.core.presentation.screen.placePicker.ToggleSelectionEvent

/**
 * Each branch passes the concrete subclass serializer rather than one for PlacePickerEvent. The
 * output is that subclass's own encoding, so the event type has to travel separately, which is
 * what name provides.
 */
fun PlacePickerEvent.stringify(): String {
    // A subtype outside the nine listed reaches else and throws IllegalArgumentException that
    // includes the event's toString.
    return when (this) {
        is LoadRecentlyUsedEvent -> JSON.stringify(LoadRecentlyUsedEvent.serializer(), this)
        is SearchKeyUpdateEvent -> JSON.stringify(SearchKeyUpdateEvent.serializer(), this)
        is LocationInfoUpdatedEvent -> JSON.stringify(LocationInfoUpdatedEvent.serializer(), this)
        is ToggleSearchModeEvent -> JSON.stringify(ToggleSearchModeEvent.serializer(), this)
        is AddGooglePlaceEvent -> JSON.stringify(AddGooglePlaceEvent.serializer(), this)
        is LoadSelectedPlacesEvent -> JSON.stringify(LoadSelectedPlacesEvent.serializer(), this)
        is ReloadSuggestionsEvent -> JSON.stringify(ReloadSuggestionsEvent.serializer(), this)
        is MoveToPlaceWithPlaceIdEvent -> JSON.stringify(MoveToPlaceWithPlaceIdEvent.serializer(), this)
        is ToggleSelectionEvent -> JSON.stringify(ToggleSelectionEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Each literal must equal the matching case string in PlacePickerEventParser.toEvent, or an event
 * named here cannot be parsed back. For example, a ToggleSearchModeEvent yields
 * "ToggleSearchModeEvent".
 */
val PlacePickerEvent.name: String
    get() {
        // An unlisted subtype throws with the same message text that stringify uses.
        return when (this) {
            is LoadRecentlyUsedEvent -> "LoadRecentlyUsedEvent"
            is SearchKeyUpdateEvent -> "SearchKeyUpdateEvent"
            is LocationInfoUpdatedEvent -> "LocationInfoUpdatedEvent"
            is ToggleSearchModeEvent -> "ToggleSearchModeEvent"
            is AddGooglePlaceEvent -> "AddGooglePlaceEvent"
            is LoadSelectedPlacesEvent -> "LoadSelectedPlacesEvent"
            is ReloadSuggestionsEvent -> "ReloadSuggestionsEvent"
            is MoveToPlaceWithPlaceIdEvent -> "MoveToPlaceWithPlaceIdEvent"
            is ToggleSelectionEvent -> "ToggleSelectionEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
