/*
 * Mutable screen state for the place picker. Each result overwrites the place list and clears
 * loading, while a pick sets the fireResult flag, which reset clears again.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.entity.Place

class PlacePickerViewState (
        var loading: Boolean = true,
        var searchStarted : Boolean = false,
        var currentPlace: PlaceInfo?,
        var places: List<PlaceInfo> = emptyList(),
        var searchKey: CharSequence = "",
        var fireResult: Boolean = false,
        var pickResult: PlaceInfo? = null
) : ViewState() {

    override fun reset() {
        super.reset()
        // Only the flag is cleared here; pickResult keeps the last pick.
        fireResult = false
    }

    fun showSuggestions(placeInfos: List<PlaceInfo>): PlacePickerViewState {
        this.places = placeInfos
        loading = false
        renderContent()
        return this
    }

    fun updateSearchResult(places: List<Place>): PlacePickerViewState {
        searchStarted = true
        // Search hits are wrapped as managed nearby places with a distance of 0.0, so no distance
        // is computed for them.
        this.places = places.map { PlaceInfo.NearbyPlace(it, isManaged = true, distance = 0.0)  }
        loading = false
        renderContent()
        return this
    }

    fun pick(placeInfo: PlaceInfo): PlacePickerViewState {
        // Unlike the other updates, this one does not call renderContent.
        fireResult = true
        pickResult = placeInfo
        return this
    }
}
