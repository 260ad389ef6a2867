/*
 * Data-class Action pairing a Place with a PlaceRepository. Its generated equality compares both
 * fields, the repository reference included.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.models.Place

data class ConvertGooglePlaceToPlaceInfo(val googlePlace: Place, val placeRepository: PlaceRepository) : Action()
