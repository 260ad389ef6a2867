package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Update the stroke width of a shape element. */
@Serializable
data class UpdateShapeStrokeWidthEvent(
    val elementId: String,
    val width: Double,
) : WhiteboardEvent()
