/*
 * Serializable place picker event carrying a list of place strings.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable
data class LoadSelectedPlacesEvent(val places: List<String>): PlacePickerEvent()
