/*
 * Contract for listing GooglePlace suggestions, given a PlaceRepository for the lookup.
 */
package org.welvitra.diary.business.placeFinder

import io.reactivex.Single
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.repository.PlaceRepository

interface GooglePlacesFinder {
    fun getPlacesSuggestByGoogle(repository: PlaceRepository): Single<List<PlaceInfo.GooglePlace>>
}
