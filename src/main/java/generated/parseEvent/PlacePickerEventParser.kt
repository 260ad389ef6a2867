/*
 * Turns a UIEvent into a typed place-picker event. The event's name selects one of nine event
 * classes, and the text under the "jsonString" key of its params is decoded with that class's own
 * serializer through JSON.parse. The name strings matched here are the same literals that the
 * PlacePickerEvent.name property returns. As a result, an event's name together with its stringify
 * output carries what this parser needs to rebuild it.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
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
 * Holds no state, so the result of each toEvent call depends only on its argument and no setup is
 * needed before the first call.
 */
object PlacePickerEventParser {
    /**
     * Dispatch is an exact, case-sensitive match on uiEvent.name. For example, a UIEvent named
     * "ToggleSelectionEvent" whose params map "jsonString" to a JSON object is decoded into a
     * ToggleSelectionEvent. Whether a missing key, a non-string value or malformed JSON raises an
     * error depends on getStringFromMap and JSON.parse.
     */
    fun toEvent(uiEvent: UIEvent): PlacePickerEvent {
        // A name not listed, including one that differs only in letter case, falls to else and
        // throws IllegalArgumentException with the whole UIEvent in the message. A new
        // PlacePickerEvent subclass is rejected here until it has its own branch.
        return when (uiEvent.name) {
            "SearchKeyUpdateEvent" -> JSON.parse(
                 SearchKeyUpdateEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "ToggleSelectionEvent" -> JSON.parse(
                 ToggleSelectionEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "LoadSelectedPlacesEvent" -> JSON.parse(
                 LoadSelectedPlacesEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "ReloadSuggestionsEvent" -> JSON.parse(
                 ReloadSuggestionsEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "MoveToPlaceWithPlaceIdEvent" -> JSON.parse(
                 MoveToPlaceWithPlaceIdEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "LocationInfoUpdatedEvent" -> JSON.parse(
                 LocationInfoUpdatedEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "LoadRecentlyUsedEvent" -> JSON.parse(
                 LoadRecentlyUsedEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "ToggleSearchModeEvent" -> JSON.parse(
                 ToggleSearchModeEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "AddGooglePlaceEvent" -> JSON.parse(
                 AddGooglePlaceEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
