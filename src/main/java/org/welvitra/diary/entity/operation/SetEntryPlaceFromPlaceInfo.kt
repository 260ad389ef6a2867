/*
 * Links a diary entry to exactly one place. It first resolves the place id, using the existing id
 * when the place info is already managed and otherwise storing the place and taking the new id. It
 * then unlinks the entry from each place it is currently linked to, and only after that links it
 * to the resolved place. Every repository call uses the Realm passed in.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class SetEntryPlaceFromPlaceInfo (
        val entryId: String,
        val placeInfo: PlaceInfo,
        val repositories: Repositories,
        val realm: Realm
        ) : Operation {

    /**
     * The removals iterate a snapshot of the entry's place list, so changes made while unlinking
     * don't alter the collection being walked. The new link is chained with andThen, so it is
     * added only after all removals complete.
     */
    fun run(): Completable {
        //if exist place then add Place here
        return Single.just(placeInfo).filter { placeInfo.isManaged }
                .map { placeInfo.place.id }
                .switchIfEmpty(
                        //else add Place first then add Place here
                        repositories.places.addNew(placeInfo.place, realm).map { it.id }.toMaybe()
                )
                .flatMapCompletable { placeId ->
                    repositories.entries.getLocalItem(entryId, realm)
                            .flatMapCompletable { localEntryLocal ->
                                localEntryLocal.placesLocal.createSnapshot().toIterableObservable()
                                        .flatMapCompletable { repositories.places.removeEntry(it.id, entryId, realm) }
                            }
                            .andThen(repositories.places.addEntry(placeId, entryId, realm))
                }


    }

}
