/*
 * Looks up a single place by its placeId, delegating the query to the shared helper and model, and
 * yields the first matching place or nothing.
 */
package org.welvitra.diary.appcore.data.repository

import io.reactivex.Maybe
import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.PlaceModel

interface PlaceRepository: EntryDetailItemRepository<Place> {
    
    fun findPlaceWithPlaceId(placeId: String): Maybe<Place> {
        return helper.query(QuerySpec(equals = hashMapOf("placeId" to placeId)), model)
                .filter {
                    // Dropping the empty result makes the Maybe complete without a value, so
                    // first() below never runs on an empty list.
                    it.isNotEmpty()
                }.map { it.first() }
    }
}
