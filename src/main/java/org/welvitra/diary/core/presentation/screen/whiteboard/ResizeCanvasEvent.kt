/*
 * Serializable whiteboard event that carries a width and height for the canvas.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class ResizeCanvasEvent(val width: Double, val height: Double) : WhiteboardEvent()
