/*
 * Drives the place picker screen. On creation it wires the base data streams, asks for suggestions
 * near the given location, and answers each search-key event with a place query. The Realm handed
 * to the base class also serves those queries. Query results go out as SearchSuccess, and the
 * subscription ends when the coordinator is destroyed.
 */
package org.welvitra.diary.feature.placePicker

import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository

class PlacePickerCoordinator(
        info: PlacePickerCoordinator.Companion.Info,
        placeRepository: PlaceRepository,
        viewState: PlacePickerViewState,
        actionComposer: PlacePickerActionComposer,
        eventComposer: PlacePickerEventComposer,
        resultComposer: PlacePickerResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseCoordinator<PlacePickerViewState, PlacePickerEvent, PlacePickerActionComposer, PlacePickerEventComposer>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

    companion object {
        /**
         * Both fields may be null; only latLng is read here.
         */
        data class Info(val currentPlace: String?, val latLng: LatLng?)
    }

    init {
        coordinateDataStreamAndStartEventEmission()
        // With no location given, suggestions are requested for latitude 0.0 and longitude 0.0.
        fireEvent(ShowSuggestionsEvent(info.latLng ?: LatLng(0.0, 0.0)))

        // switchMap drops earlier queries, so only results for the latest key arrive.
        val disposable = observeForEvent(SearchKeyUpdateEvent::class.java)
                .switchMap { event ->
                    placeRepository.query(ItemsInfo(event.key.toString()), realm).toObservable()
                }
                .subscribe {
                    fireResult(SearchSuccess(it))
                }
        // Ties the search subscription to the coordinator's lifetime so queries stop after
        // destroy.
        disposeOnDestroy(disposable)
    }
}
