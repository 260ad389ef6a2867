/*
 * Resolves a Place from a PlaceInfo and stores its id in a PlaceContainer. A managed PlaceInfo
 * supplies its place unchanged; otherwise saveNewPlace gives the place a new id and saves it.
 * Maybe.defer keeps that save from running unless the filter leaves nothing.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.entity.support.PlaceModel

class SetPlaceFromPlaceInfo(val container: PlaceContainer, val placeInfo: PlaceInfo, val repositories: Repositories): Operation {
    fun run(): Single<Place> {
        // For example, a managed PlaceInfo passes the filter and its place is used without any
        // write; an unmanaged one is dropped here, so switchIfEmpty saves it instead.
        return Single.just(placeInfo)
            .filter { it.isManaged }
            .map { it.place }
            .switchIfEmpty(
                Maybe.defer {
                    saveNewPlace()
                }
            )
            .toSingle()
            .flatMap { place ->
                SingleFromCallable {
                    // Only the container's field changes here; nothing in this chain persists the
                    // container itself.
                    container.place = place.id
                    place
                }
            }
    }

    // An unmanaged place gets a new id and is stored before use
    private fun saveNewPlace(): Maybe<Place> {
        // This sets the id on the PlaceInfo's own place object, and toSingleDefault emits that
        // same object after the save, so the container gets the new id.
        placeInfo.place.also { place ->
            place.id = repositories.idForModel(PlaceModel)
            return repositories.places.save(place).toSingleDefault(place).toMaybe()
        }
    }
}
