/*
 * Wires up the place picker screen and starts the base event stream. Search-key events are handled
 * here rather than in the event composer: each key is queried in PlaceRepository for places whose
 * title contains it, and each result is fired as SearchSuccess. All other events become use cases
 * through PlacePickerEventComposer. On creation the coordinator fires one starting event, either a
 * suggestion request near a known position or a search.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.PlaceRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.extensionFunction.loge

class PlacePickerCoordinator(
        info: Info,
        placeRepository: PlaceRepository,
        viewState: PlacePickerViewState,
        eventComposer: PlacePickerEventComposer,
        resultComposer: PlacePickerResultComposer
): BaseCoordinator<PlacePickerViewState, PlacePickerEvent, PlacePickerEventComposer> (viewState, eventComposer, resultComposer) {

    companion object {
        data class Info(
                val currentPlace: String?,
                val latLng: LatLgn?
        )
    }

    init {
        coordinateDataStreamAndStartEventEmission()
        // switchMap drops a query still in progress when a newer key arrives, so only results for
        // the latest key are fired.
        val searchDisposable = observeForEvent(SearchKeyUpdateEvent::class.java)
                .doOnNext { loge { "PlacePickerCoordinator search key update: ${it.key}" } }
                .switchMap { placeRepository.query(QuerySpec(contain = hashMapOf("title" to it.key.toString()))).toObservable() }
                .subscribe { fireResult(SearchSuccess(it)) }
        disposeOnDestroy(searchDisposable)
        // Info.currentPlace is not read here; only latLng decides which starting event fires.
        info.latLng?.let {
            fireEvent(ShowSuggestionsEvent(it))
        } ?: run {
            // With no position, a title search for a single space is fired.
            fireEvent(SearchKeyUpdateEvent(" "))
        }
    }
}
