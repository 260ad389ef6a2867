/*
 * Serializable event carrying only a rectangle's coordinates and size, with no label field.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class AddFreeTextEvent(
    val x: Double, val y: Double, val width: Double, val height: Double,
) : WhiteboardEvent()
