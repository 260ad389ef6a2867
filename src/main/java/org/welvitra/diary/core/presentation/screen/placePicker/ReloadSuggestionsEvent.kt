/*
 * Serializable place picker event with no payload, declared as a singleton object.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable
object ReloadSuggestionsEvent: PlacePickerEvent()
