/*
 * Turns place-picker actions into Result streams. Suggestion requests ask the action's own place
 * finder for places near its location, and conversion requests look up the picked place in the
 * repository by its place id. Each composer turns both success and failure into a Result value, so
 * an inner error does not end the shared stream. toListOfResultObservable splits the action stream
 * by type and returns both result streams.
 */
package org.welvitra.diary.feature.placePicker

import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.placeFinder.PlaceInfo
import timber.log.Timber

class PlacePickerActionComposer: BaseActionComposer() {

    val getSuggestPlacesComposer: (Observable<ShowSuggestionPlaces>) -> Observable<Result> = { obs ->
        obs.flatMap {
            // A request whose suggestion list is empty is filtered out, so it emits neither
            // success nor error.
            it.placeFinder.getSuggestPlaces(it.latLng).toObservable()
                    .filter { it.isNotEmpty() }
                    .map<Result> {
                        GetSuggestionPlacesSuccess(it)
                    }.onErrorReturn {
                        GetSuggestionPlacesError(it)
                    }
        }.switchIfEmpty {
                    it.onNext(GetSuggestionPlacesError(NoSuchElementException("PlaceInfos is empty")))
                }
                .onErrorReturn {
                    GetSuggestionPlacesError(it)
                }
    }

    val convertGooglePlacePickerResultComposer: (Observable<ConvertGooglePlaceToPlaceInfo>) -> Observable<Result> = { obs ->
        obs.flatMap { (googlePlace, placeRepository) ->
            placeRepository.findPlaceWithPlaceId(googlePlace.placeId)
                    .doOnSuccess {
                        Timber.e("convertGooglePlaceToPlaceInfoComposer place already on database: ${it.id}")
                    }.map {
                        // A place already stored is wrapped with true; when the lookup completes
                        // empty, the picked place itself is wrapped with false instead, both with
                        // 0f.
                        PlaceInfo.GooglePlace(it, true, 0f)
                    }.switchIfEmpty(Maybe.just(PlaceInfo.GooglePlace(googlePlace, false, 0f)))
                        .toObservable()
                        .map<Result> {
                            ConvertGooglePlaceToPlaceInfoSuccess(it)
                        }.onErrorReturn {
                            ConvertGooglePlaceToPlaceInfoError(it)
                        }
        }
    }

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // ofType keeps only actions of that class, so each composer sees just its own requests.
        val observable1 = actions.ofType(ShowSuggestionPlaces::class.java).compose(getSuggestPlacesComposer)
        val observable3 = actions.ofType(ConvertGooglePlaceToPlaceInfo::class.java).compose(convertGooglePlacePickerResultComposer)
        return arrayListOf(observable1, observable3)
    }
}
