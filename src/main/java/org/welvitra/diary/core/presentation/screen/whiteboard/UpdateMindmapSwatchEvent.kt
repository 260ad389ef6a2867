package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Changes a mindmap node's color (swatch). */
@Serializable
data class UpdateMindmapSwatchEvent(
    val elementId: String,
    val swatchHex: String?,
) : WhiteboardEvent()
