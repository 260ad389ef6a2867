/*
 * Defines a serializable whiteboard event that names an element by id and carries optional shape
 * and fill values.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Every field except elementId defaults to null, so an event can be built with only some
 * properties given.
 */
@Serializable
data class UpdateShapePropertiesEvent(
    val elementId: String,
    val shapeType: Int? = null,
    val fillType: Int? = null,
    val fillColor: String? = null,
    val fillEndColor: String? = null,
    val fillGradientType: Int? = null,
    val fillAngle: Double? = null,
    val fillMediaId: String? = null
) : WhiteboardEvent()
