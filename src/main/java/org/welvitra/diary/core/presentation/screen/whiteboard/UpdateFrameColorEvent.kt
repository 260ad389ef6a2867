package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Update a frame element's color. */
@Serializable
data class UpdateFrameColorEvent(
    val elementId: String,
    val colorHex: String?,
) : WhiteboardEvent()
