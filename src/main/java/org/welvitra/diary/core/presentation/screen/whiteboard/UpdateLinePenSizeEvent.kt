/*
 * Serializable whiteboard event carrying a new line pen size for one element.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinePenSizeEvent(
    val elementId: String,
    val size: Double,
) : WhiteboardEvent()
