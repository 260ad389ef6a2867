/*
 * Turns the place picker's event stream into actions. A suggestion request becomes a
 * ShowSuggestionPlaces action for its coordinate. A place chosen in Google's place picker becomes
 * a ConvertGooglePlaceToPlaceInfo action.
 */
package org.welvitra.diary.feature.placePicker

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.placeFinder.PlaceFinder
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository

class PlacePickerEventComposer(
        val placeFinder: PlaceFinder,
        val placeRepository: PlaceRepository): BaseEventComposer<PlacePickerEvent>() {

    override fun toActionObservable(events: Observable<PlacePickerEvent>): ArrayList<Observable<out Action>> {
        // ofType filters by class, so each event reaches only the branch for its own type. Each
        // action carries the dependency it needs, because this composer runs no lookups itself.
        val showSuggestions = events.ofType(ShowSuggestionsEvent::class.java)
                .map { e -> ShowSuggestionPlaces(e.latLng, placeFinder) }

        val convertGooglePlace = events.ofType(GotPlaceFromGooglePlacePickerEvent::class.java)
                .map { e -> ConvertGooglePlaceToPlaceInfo(e.place, placeRepository) }

        return arrayListOf(showSuggestions, convertGooglePlace)
    }
}
