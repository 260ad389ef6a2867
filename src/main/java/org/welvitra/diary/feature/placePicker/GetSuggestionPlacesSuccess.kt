/*
 * Result carrying a list of PlaceInfo suggestions, which may be empty.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.placeFinder.PlaceInfo

class GetSuggestionPlacesSuccess(val placeInfos: List<PlaceInfo>) : Result()
