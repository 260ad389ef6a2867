/*
 * Serializable media picker event carrying a map from String keys to Double values.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderEvent(val updateMap: Map<String, Double>) : MediaPickerEvent()
