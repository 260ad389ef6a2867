package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Applies the template `templateId` at `(canvasX, canvasY)` on the canvas.
 */
@Serializable
data class ApplyWhiteboardTemplateEvent(
    val templateId: String,
    val canvasX: Double,
    val canvasY: Double,
) : WhiteboardEvent()
