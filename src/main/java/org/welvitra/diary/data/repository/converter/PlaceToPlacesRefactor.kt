/*
 * Declares one deferred conversion for entries tied to a place, returned as a Completable.
 */
package org.welvitra.diary.data.repository.converter

import io.reactivex.Completable
import io.realm.OrderedRealmCollection
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Place

// convert an entry's placeLocal to placesLocal
interface PlaceToPlacesRefactor {
    fun refactor(entries: OrderedRealmCollection<Entry>, place: Place): Completable
}
