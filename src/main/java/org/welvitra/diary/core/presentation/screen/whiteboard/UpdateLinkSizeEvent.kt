/*
 * Serializable WhiteboardEvent that holds an element id, an integer link size, and a width and
 * height as doubles.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinkSizeEvent(
    val elementId: String,
    val linkSize: Int,
    val width: Double,
    val height: Double,
): WhiteboardEvent()
