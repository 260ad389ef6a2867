package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Adds a MindmapNode inside a MindmapElement.
 * [parentNode]=null means root level.
 */
@Serializable
data class AddMindmapNodeEvent(
    val mindmapElementId: String,
    val parentNode: String?,
    val title: String,
    val order: Double,
) : WhiteboardEvent()
