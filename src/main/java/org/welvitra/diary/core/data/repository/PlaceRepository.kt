/*
 * Adds a lookup of a place by its placeId, built on the helper's generic query.
 */
package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.filter
import org.welvitra.diary.appcore.entity.Place
import data.repository.toNewQuerySpec

interface PlaceRepository: Repository<Place> {

    /**
     * The equality spec is converted to the new query form. An empty result completes the Maybe
     * with no value, and with several matches only the first is emitted.
     */
    fun findPlaceWithPlaceId(placeId: String): Maybe<Place?> = singleFromCoroutine { helper.query(
            spec = OldQuerySpec(equalsTo = hashMapOf("placeId" to placeId)).toNewQuerySpec()
        ) }
            .filter { it.isNotEmpty() }
            .map { it.first() }


}
