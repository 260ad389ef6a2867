/*
 * Serializable place picker event that carries a place string; as a data class, events with equal
 * strings are equal.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable
data class ToggleSelectionEvent(val place: String): PlacePickerEvent()
