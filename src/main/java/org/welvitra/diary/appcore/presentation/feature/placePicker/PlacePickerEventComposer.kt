/*
 * Turns place picker events into use cases. Each ShowSuggestionsEvent becomes a request, made
 * through PlaceFinder, for places suggested around its position. Each
 * GotPlaceFromGooglePlacePickerEvent becomes a conversion of its place using the places
 * repository.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.data.repository.Repositories

class PlacePickerEventComposer (
        val placeFinder: PlaceFinder,
        val repositories: Repositories
) : BaseEventComposer<PlacePickerEvent>() {
    /**
     * Search-key events are not mapped here; the coordinator handles them itself.
     */
    override fun toActionObservable(events: Observable<PlacePickerEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(ShowSuggestionsEvent::class.java)
                        .map { PlaceUseCase.GetSuggestPlaces(placeFinder, it.latLng) },

                events.ofType(GotPlaceFromGooglePlacePickerEvent::class.java)
                        .map { PlaceUseCase.ConvertGooglePlacePickerResult(it.place, repositories.places) }
        )
    }
}
