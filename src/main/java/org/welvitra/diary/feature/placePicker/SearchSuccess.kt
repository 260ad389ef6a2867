/*
 * Result holding the places a search returned, applied through updateSearchResult.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Place

class SearchSuccess(val places: List<Place>): Result()
