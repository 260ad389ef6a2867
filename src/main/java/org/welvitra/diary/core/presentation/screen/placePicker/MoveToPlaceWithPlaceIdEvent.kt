/*
 * Serializable place picker event carrying one place identifier string.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable data class MoveToPlaceWithPlaceIdEvent(val placeId: String): PlacePickerEvent()
