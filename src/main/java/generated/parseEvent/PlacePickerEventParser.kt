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
 * Turns a UIEvent from the UI into a typed PlacePickerEvent. Each entry reads its JSON payload
 * from the "jsonString" param.
 */
object PlacePickerEventParser {
    /**
     * An unknown name throws IllegalArgumentException rather than returning null. A payload that
     * does not fit its serializer fails inside JSON.parse.
     */
    fun toEvent(uiEvent: UIEvent): PlacePickerEvent {
        // These keys must match the strings that PlacePickerEvent.name returns, or an event
        // written out by stringify cannot be read back.
        return when (uiEvent.name) {
            "SearchKeyUpdateEvent" -> JSON.parse(
                 SearchKeyUpdateEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "ToggleSelectionEvent" -> JSON.parse(
                 ToggleSelectionEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "LoadSelectedPlacesEvent" -> JSON.parse(
                 LoadSelectedPlacesEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "ReloadSuggestionsEvent" -> JSON.parse(
                 ReloadSuggestionsEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "MoveToPlaceWithPlaceIdEvent" -> JSON.parse(
                 MoveToPlaceWithPlaceIdEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "LocationInfoUpdatedEvent" -> JSON.parse(
                 LocationInfoUpdatedEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "LoadRecentlyUsedEvent" -> JSON.parse(
                 LoadRecentlyUsedEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "ToggleSearchModeEvent" -> JSON.parse(
                 ToggleSearchModeEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            "AddGooglePlaceEvent" -> JSON.parse(
                 AddGooglePlaceEvent.serializer(),
                 getStringFromMap(uiEvent.params, "jsonString")
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
