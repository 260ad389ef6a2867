/*
 * Serializable whiteboard event for one element id, carrying an optional border radius and a clear
 * flag, both with defaults.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateShapeBorderRadiusEvent(
    val elementId: String,
    val borderRadius: Double? = null,
    val clearShapeBorderRadius: Boolean = false,
) : WhiteboardEvent()
