/*
 * Result carrying the single PlaceInfo that a successful conversion produced.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.placeFinder.PlaceInfo

class ConvertGooglePlaceToPlaceInfoSuccess(val placeInfo: PlaceInfo) : Result()
