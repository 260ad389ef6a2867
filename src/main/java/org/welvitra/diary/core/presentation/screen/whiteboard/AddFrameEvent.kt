/*
 * Serializable event carrying a rectangle's coordinates, size and an optional label that defaults
 * to null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class AddFrameEvent(
    val x: Double, val y: Double, val width: Double, val height: Double,
    val label: String? = null,
) : WhiteboardEvent()
