/*
 * Serializable whiteboard event that carries an x, y, width and height as doubles for picking an
 * SVG file.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class PickSvgFileEvent(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double
) : WhiteboardEvent()
