package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * A bookmark is placed like a frame: position, size and an optional label.
 */
@Serializable
data class AddBookmarkEvent(
    val x: Double, val y: Double, val width: Double, val height: Double,
    val label: String? = null,
) : WhiteboardEvent()
