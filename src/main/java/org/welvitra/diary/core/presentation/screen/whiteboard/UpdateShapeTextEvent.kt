package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Update the inside-shape text of a shape element. */
@Serializable
data class UpdateShapeTextEvent(
    val elementId: String,
    val text: String?,
) : WhiteboardEvent()
