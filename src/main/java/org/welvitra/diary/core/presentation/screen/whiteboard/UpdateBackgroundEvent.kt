/*
 * Serializable whiteboard event: an integer background kind plus optional grid, dot and color
 * values that default to null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBackgroundEvent(
    val backgroundType: Int,
    val gridSize: Double? = null,
    val dotSpacing: Double? = null,
    val colorHex: String? = null
) : WhiteboardEvent()
