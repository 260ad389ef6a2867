/*
 * Serializable WhiteboardEvent that gives an element's target as an integer type, plus an optional
 * id, coordinates and zoom that default to null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinkTargetEvent(
    val elementId: String,
    val targetId: String? = null,
    val targetType: Int,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null
): WhiteboardEvent()
