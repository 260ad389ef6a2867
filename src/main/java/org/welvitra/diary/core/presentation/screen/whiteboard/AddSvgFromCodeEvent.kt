/*
 * Serializable whiteboard event that carries SVG source text itself, rather than a reference, plus
 * the position and size to place it.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class AddSvgFromCodeEvent(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val svgContent: String,
) : WhiteboardEvent()
