/*
 * Serializable place picker event: a singleton object carrying no data.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable
object LoadRecentlyUsedEvent: PlacePickerEvent()
