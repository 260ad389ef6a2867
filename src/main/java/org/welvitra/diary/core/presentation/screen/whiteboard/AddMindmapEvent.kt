package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Adds a new MindmapElement with the given position, size and title.
 */
@Serializable
data class AddMindmapEvent(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val title: String,
) : WhiteboardEvent()
