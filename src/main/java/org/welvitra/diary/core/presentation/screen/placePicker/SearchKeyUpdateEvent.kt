/*
 * Serializable place picker event that carries one search key string as its payload.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import kotlinx.serialization.Serializable

@Serializable
class SearchKeyUpdateEvent(val key: String): PlacePickerEvent()
