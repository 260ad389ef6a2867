/*
 * Serializable whiteboard event that targets one element by id and carries its x, y position with
 * its width and height.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class ResizeElementEvent(
    val elementId: String,
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
) : WhiteboardEvent()
