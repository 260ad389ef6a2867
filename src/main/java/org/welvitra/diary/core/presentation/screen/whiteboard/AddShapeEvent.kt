/*
 * A serializable whiteboard event that records a shape's position, size and type code, plus
 * optional fill settings.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Because the fill fields have null defaults, decoding accepts input that leaves them out.
 */
@Serializable
data class AddShapeEvent(
    val x : Double,
    val y : Double,
    val width : Double,
    val height : Double,
    val shapeType : Int,
    // Optional fill properties, null when absent.
    val fillType: Int? = null,
    val fillColor: String? = null,
    val fillEndColor: String? = null,
    val fillGradientType: Int? = null,
    val fillAngle: Double? = null,
    val fillMediaId: String? = null
) : WhiteboardEvent()
