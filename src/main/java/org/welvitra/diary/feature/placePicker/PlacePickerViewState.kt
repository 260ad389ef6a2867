/*
 * Mutable view state for the place picker. Result handling calls showSuggestions,
 * updateSearchResult or pick; each one changes fields and returns the same instance. The three
 * Boolean flags mark one-shot updates that reset clears, while the lists and pickResult stay set.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.models.Place

class PlacePickerViewState (
        var loading: Boolean = true,
        var searchStarted: Boolean = false,
        var currentPlace: String?,
        var suggestPlaces: List<PlaceInfo> = emptyList(),
        var showSuggestions: Boolean = false,
        var searchResult: List<Place> = emptyList(),
        var updateSearchResult: Boolean = false,
        var searchKey: CharSequence = "",
        var fireResult: Boolean = false,
        var pickResult: PlaceInfo? = null)
    : ViewState() {
    /**
     * Clears only the one-shot flags, so a change that was already rendered isn't shown again.
     * loading and searchStarted keep their values.
     */
    override fun reset() {
        super.reset()
        updateSearchResult = false
        showSuggestions = false
        fireResult = false
    }

    fun showSuggestions(placeInfos: List<PlaceInfo>): PlacePickerViewState {
        suggestPlaces = placeInfos
        showSuggestions = true
        loading = false
        return this
    }

    fun updateSearchResult(places: List<Place>): PlacePickerViewState {
        searchStarted = true
        searchResult = places
        updateSearchResult = true
        loading = false
        return this
    }

    /**
     * Unlike the two other updates, this leaves loading unchanged.
     */
    fun pick(placeInfo: PlaceInfo): PlacePickerViewState {
        fireResult = true
        pickResult = placeInfo
        return this
    }

}
