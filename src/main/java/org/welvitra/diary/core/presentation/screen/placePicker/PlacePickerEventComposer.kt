/*
 * Turns each place-picker event into the use cases that handle it, filling in whatever the event
 * lacks from the current view state. Most events become one LoadPlacePickerSuggestions request.
 * That request is built from the view state's mode, search key, session token, region, point,
 * selected places and nearby places, with only the field the event changes replaced. The other
 * events load recently used places, reload selected entities, resolve a place id over the network,
 * or convert a map place. Networking is looked up in the DI container each time a request is
 * built.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import business.data.PlacePickerMode
import business.useCase.AidingUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.toItems

/**
 * viewState is read on every toUseCase call rather than copied at construction, so each request
 * reflects what that object holds at the moment the event arrives.
 */
class PlacePickerEventComposer(
    val di: DirectDI,
    val viewState: PlacePickerViewState,
    val repositories: Repositories,
): EventComposer<PlacePickerEvent> {

    /**
     * Every handled branch returns a list with exactly one use case, and the else branch returns
     * an empty list, so callers never see more than one entry.
     */
    override fun toUseCase(event: PlacePickerEvent): List<UseCase> {
        when (event) {
            is ToggleSelectionEvent -> {
                // The toggle result is produced at once: ToTogglePlace is wrapped in JustResult,
                // so no use case does any work for this event.
                val useCaseResult: UseCaseResult = ToTogglePlace(event.place)
                return listOf(JustResult(useCaseResult))
            }
            is ReloadSuggestionsEvent -> {
                // Everything comes from the view state unchanged, and previousLatLgn is given the
                // same point as latLgn.
                return listOf(
                    PlaceUseCase.LoadPlacePickerSuggestions(
                        mode = viewState.mode,
                        searchKey = viewState.searchKey,
                        sessionToken = viewState.sessionToken,
                        region = viewState.region,
                        latLgn = viewState.latLgn,
                        previousLatLgn = viewState.latLgn,
                        selectedPlaces = viewState.selectedPlaces,
                        mapApiNearbyPlaces = viewState.googleNearbyPlaces,
                        networking = di.instance<Networking>(),
                        repositories = repositories
                    )
                )
            }
            is LocationInfoUpdatedEvent -> {
                // Only this branch takes the camera region and pickup point from the event rather
                // than the view state, whose point is the previous one. The pickup point may be
                // null. event.region must convert to a non-null region, or the !! throws.
                return listOf(
                    PlaceUseCase.LoadPlacePickerSuggestions(
                        mode = viewState.mode,
                        searchKey = viewState.searchKey,
                        sessionToken = viewState.sessionToken,
                        region = event.region.toRegion()!!,
                        latLgn = event.latLgn?.toLatLgn(),
                        previousLatLgn = viewState.latLgn,
                        selectedPlaces = viewState.selectedPlaces,
                        mapApiNearbyPlaces = viewState.googleNearbyPlaces,
                        networking = di.instance<Networking>(),
                        repositories = repositories
                    )
                )
            }
            is LoadRecentlyUsedEvent -> {
                // The count of 10 is fixed here and is not taken from the view state.
                return listOf(
                    AidingUseCase.GetRecentlyUsedPlaces(
                        10, repositories
                    )
                )
            }
            is LoadSelectedPlacesEvent -> {
                // The event's places are first converted to items with PlaceModel, and loading
                // runs with deleteNotFound set to true.
                return listOf(
                    EntityUseCase.LoadUIEntities(
                        items = event.places.toItems(PlaceModel),
                        repositories = repositories,
                        deleteNotFound = true
                    )
                )
            }
            is SearchKeyUpdateEvent -> {
                // Only the mode and search key differ from a plain reload; the region and point
                // stay those of the view state.
                return listOf(
                    PlaceUseCase.LoadPlacePickerSuggestions(
                        mode = when {
                            // A blank key returns to Browsing whatever the current mode is, so
                            // clearing the field or typing only spaces ends any search.
                            event.key.isBlank() -> PlacePickerMode.Browsing
                            // Typing into Browsing starts a DefaultSearch, and any search mode
                            // already active is kept. For example, the mode GoogleSearch with the
                            // key "cafe" stays GoogleSearch.
                            viewState.mode == PlacePickerMode.Browsing -> PlacePickerMode.DefaultSearch
                            else -> viewState.mode
                        },
                        searchKey = event.key,
                        sessionToken = viewState.sessionToken,
                        region = viewState.region,
                        latLgn = viewState.latLgn,
                        previousLatLgn = viewState.latLgn,
                        selectedPlaces = viewState.selectedPlaces,
                        mapApiNearbyPlaces = viewState.googleNearbyPlaces,
                        networking = di.instance<Networking>(),
                        repositories = repositories
                    )
                )
            }
            is ToggleSearchModeEvent -> {
                // Only the two search modes swap with each other. In Browsing the mode stays the
                // same, yet suggestions are still reloaded.
                val newMode = when (viewState.mode) {
                    PlacePickerMode.Browsing -> PlacePickerMode.Browsing
                    PlacePickerMode.DefaultSearch -> PlacePickerMode.GoogleSearch
                    PlacePickerMode.GoogleSearch -> PlacePickerMode.DefaultSearch
                }
                // The current search key is sent again, so the same query is run under the new
                // mode.
                return listOf(
                    PlaceUseCase.LoadPlacePickerSuggestions(
                        mode = newMode,
                        searchKey = viewState.searchKey,
                        sessionToken = viewState.sessionToken,
                        region = viewState.region,
                        latLgn = viewState.latLgn,
                        previousLatLgn = viewState.latLgn,
                        selectedPlaces = viewState.selectedPlaces,
                        mapApiNearbyPlaces = viewState.googleNearbyPlaces,
                        networking = di.instance<Networking>(),
                        repositories = repositories
                    )
                )
            }
            is MoveToPlaceWithPlaceIdEvent -> {
                // Only the place id and networking are passed; nothing is read from the view state
                // for this event.
                return listOf(
                    PlaceUseCase.GetGooglePlaceFromPlaceId(
                        placeId = event.placeId,
                        networking = di.instance<Networking>()
                    )
                )
            }
            is AddGooglePlaceEvent -> {
                // toMapApiPlace() must return a non-null place, or the !! throws before any use
                // case is built.
                return listOf(
                    PlaceUseCase.GetPlaceInfoFromConvertPickFromMapResult(event.googlePlace.toMapApiPlace()!!, repositories)
                )
            }
            is ShowSuggestionsEvent -> {
                // Suggestions around the event's point, in the current camera region.
                return listOf(
                    PlaceUseCase.LoadPlacePickerSuggestions(
                        mode = viewState.mode,
                        searchKey = viewState.searchKey,
                        sessionToken = viewState.sessionToken,
                        region = viewState.region,
                        latLgn = event.latLng,
                        previousLatLgn = viewState.latLgn,
                        selectedPlaces = viewState.selectedPlaces,
                        mapApiNearbyPlaces = viewState.googleNearbyPlaces,
                        networking = di.instance<Networking>(),
                        repositories = repositories
                    )
                )
            }
            // No other event type reaches here; a pick-on-map result has no event type of its own.
            else -> return emptyList()
        }
    }
}
