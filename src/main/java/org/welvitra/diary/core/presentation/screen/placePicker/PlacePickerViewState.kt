/*
 * Holds the mutable state of the place picker screen and changes it through chainable methods that
 * each return the same instance. The selection is kept twice: as entity ids in selectedPlaces and
 * as UIPlace objects in uiSelectedPlaces. Methods that touch the selection update both. Most
 * updates end with renderContent(), and loading and gotSuggestions also show and hide progress.
 * One-shot map and search commands are cleared by resetTransientState.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import business.data.PlacePickerMode
import business.data.PlacePickerSuggestion
import common.currentTime
import component.UIPlaceInfo
import component.place.MapApiPlace
import entity.LatLgn
import entity.support.Region
import entity.support.ui.UIPlace
import org.welvitra.diary.core.component.architecture.ViewState

class PlacePickerViewState(
    var selectedPlaces: List<String>,
    var uiSelectedPlaces: List<UIPlace> = listOf(),//for renderData
    var region: Region? = null,
    var latLgn: LatLgn? = null,
    var mode: PlacePickerMode = PlacePickerMode.Browsing,
    var suggestions: List<PlacePickerSuggestion> = listOf(),
    var googleNearbyPlaces: List<MapApiPlace> = listOf(),
    var searchKey: String = "",
    var toMoveToLatLgn: LatLgn? = null,
    var toClearSearch: Boolean = false,
    var searchResultTappedPlaces: MutableMap<LatLgn, UIPlaceInfo.NotManaged> = mutableMapOf() //to remember places tapped in search
) : ViewState() {
    /**
     * Set once per instance from the current time as a string; nothing in this class changes it.
     */
    val sessionToken = currentTime().toString()

    override fun resetTransientState() {
        super.resetTransientState()
        // toMoveToLatLgn and toClearSearch are one-shot commands, so they return to their idle
        // values together with the base transient state.
        toMoveToLatLgn = null
        toClearSearch = false
    }

    fun gotSelectedPlaces(places: List<UIPlace>): PlacePickerViewState {
        uiSelectedPlaces = places
        selectedPlaces = places.map { it.entityId }
        renderContent()
        return this
    }

    fun loading(mode: PlacePickerMode): PlacePickerViewState {
        this.mode = mode
        // Old suggestions are dropped, so the list is empty while progress is shown.
        suggestions = listOf()
        renderContent()
        showProgress()
        return this
    }

    fun gotSuggestions(
        mode: PlacePickerMode,
        searchKey: String,
        suggestions: List<PlacePickerSuggestion>,
        region: Region?,
        latLgn: LatLgn?,
        googleNearbyPlaces: List<MapApiPlace>
    ): PlacePickerViewState {
        this.mode = mode
        this.searchKey = searchKey
        // Only in Browsing mode: if latLgn equals a key stored by moveToSearchResult, that
        // NotManaged place is inserted at index 0, ahead of the given suggestions. Other modes use
        // the list unchanged.
        this.suggestions = if (mode == PlacePickerMode.Browsing) {
            // a search result tapped at this position goes first
            suggestions.toMutableList().apply {
                latLgn?.let {
                    searchResultTappedPlaces[it]?.let {
                        add(0, PlacePickerSuggestion.PlaceInfo(it))
                    }
                }
            }
         } else suggestions
        this.region = region
        this.latLgn = latLgn
        this.googleNearbyPlaces = googleNearbyPlaces
        renderContent()
        hideProgress()
        return this
    }

    fun clearSearch(): PlacePickerViewState {
        toClearSearch = true
        renderContent()
        return this
    }

    fun moveToSearchResult(searchTappedPlace: UIPlaceInfo.NotManaged, mode: PlacePickerMode): PlacePickerViewState {
        this.mode = mode
        toMoveToLatLgn = searchTappedPlace.latLgn
        // Stored by coordinate so that a later Browsing gotSuggestions at this latLgn puts it
        // first; this method does not call renderContent itself.
        searchResultTappedPlaces[searchTappedPlace.latLgn] = searchTappedPlace
        return this
    }

    fun addJustCreatedPlace(place: UIPlace): PlacePickerViewState {
        // Appends to both lists with no duplicate check, building new lists rather than changing
        // the old ones.
        selectedPlaces = selectedPlaces.toMutableList().apply {
            add(place.entityId)
        }
        uiSelectedPlaces = uiSelectedPlaces.toMutableList().apply {
            add(place)
        }
        renderContent()
        return this
    }

    fun togglePlace(place: String): PlacePickerViewState {
        if (place !in selectedPlaces) {
            selectedPlaces = selectedPlaces.toMutableList().apply {
                add(place)
            }
            // The UIPlace is taken only from a Managed PlaceInfo suggestion whose place id
            // matches. If none exists, for example when toggling an id that is not in the
            // suggestions, only selectedPlaces grows.
            suggestions.filterIsInstance<PlacePickerSuggestion.PlaceInfo>().firstOrNull {
                it.placeInfo.let { it is UIPlaceInfo.Managed && it.place?.entityId == place }
            }?.placeInfo?.let { it as? UIPlaceInfo.Managed }
                ?.let { managed ->
                    uiSelectedPlaces = uiSelectedPlaces.toMutableList().apply {
                        managed.place?.let { add(it) }
                    }
                }
        } else {
            selectedPlaces = selectedPlaces.toMutableList().apply {
                // remove drops only the first matching id, while removeAll below drops every
                // UIPlace with that id.
                remove(place)
            }
            uiSelectedPlaces = uiSelectedPlaces.toMutableList().apply {
                removeAll { it.entityId == place  }
            }
        }
        renderContent()
        return this
    }

}
