/*
 * Serializable place picker event carrying one map API place as its only data.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable
import serializable.MapApiPlaceSerializable

@Serializable
data class AddGooglePlaceEvent(val googlePlace: MapApiPlaceSerializable): PlacePickerEvent()
