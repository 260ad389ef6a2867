/*
 * Serializable place picker event carrying a region plus an optional coordinate that may be null.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable
import serializable.LatLgnSerializable
import serializable.RegionSerializable

@Serializable data class LocationInfoUpdatedEvent constructor(
    val region: RegionSerializable,
    val latLgn: LatLgnSerializable?
): PlacePickerEvent()
