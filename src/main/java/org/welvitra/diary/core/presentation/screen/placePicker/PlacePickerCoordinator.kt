/*
 * Drives the place picker screen: on construction it starts event emission, then reloads place
 * data at start and after place database updates. Updates spaced less than 200 ms apart collapse
 * into one trigger, and the Unit emitted on start forces one load before any update arrives. Each
 * trigger fires the selected-places load before the suggestions reload.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class PlacePickerCoordinator(
    viewState: PlacePickerViewState,
    eventComposer: PlacePickerEventComposer,
    resultComposer: PlacePickerResultComposer
) : BaseCoordinator<PlacePickerViewState, PlacePickerEvent, PlacePickerEventComposer>(
    viewType = "PlacePicker",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {

    companion object {
        data class Info(val currentPlace: String?)
    }

    init {

        startEventEmission()

        // Reload selected places and suggestions on start and whenever place data changes
        EventBus.onDatabasesUpdatedFlow(PlaceModel)
            .debounce(200)
            .onStart { emit(Unit) }
            .onEach {

                // Reads the view state's selection as it stands when the trigger fires.
                fireEvent(LoadSelectedPlacesEvent(viewState.selectedPlaces))
                fireEvent(ReloadSuggestionsEvent)

            }.launchIn(coordinatorScope)
    }

}
