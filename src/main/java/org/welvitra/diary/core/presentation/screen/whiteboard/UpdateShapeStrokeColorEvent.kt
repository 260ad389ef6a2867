package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Update the stroke color of a shape element. */
@Serializable
data class UpdateShapeStrokeColorEvent(
    val elementId: String,
    val colorHex: String?,
    val colorMode: Int? = null,
) : WhiteboardEvent()
