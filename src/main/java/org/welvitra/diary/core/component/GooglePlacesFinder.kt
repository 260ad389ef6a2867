/*
 * Contract for a suspending lookup that turns a place repository into a list of PlaceInfo.
 */
package org.welvitra.diary.core.component

import entity.Place
import org.welvitra.diary.core.data.repository.Repository

interface GooglePlacesFinder {
    suspend fun getPlacesSuggestByGoogle(repository: Repository<Place>): List<PlaceInfo>
}
