/*
 * Serializable whiteboard event carrying a zoom level, a focus point and pen presets, which
 * default to an empty list when not supplied.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable
import serializable.PenPresetSerializable

@Serializable
data class SaveViewSettingsEvent(
    val zoom: Double,
    val focusX: Double,
    val focusY: Double,
    val penPresets: List<PenPresetSerializable> = emptyList()
) : WhiteboardEvent()
