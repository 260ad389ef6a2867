/*
 * Payload-free serializable place picker event; as an object it has exactly one instance.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable
object ToggleSearchModeEvent: PlacePickerEvent()
