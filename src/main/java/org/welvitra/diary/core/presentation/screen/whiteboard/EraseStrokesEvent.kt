/*
 * Serializable whiteboard event carrying eraser path points as one string, the eraser size and
 * min/max X and Y bounds.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class EraseStrokesEvent(
    val pathPoints: String,
    val eraserSize: Double,
    val minX: Double,
    val minY: Double,
    val maxX: Double,
    val maxY: Double
) : WhiteboardEvent()
