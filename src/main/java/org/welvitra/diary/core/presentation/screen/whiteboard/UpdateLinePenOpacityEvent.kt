/*
 * Serializable whiteboard event carrying a new line pen opacity, as a Double, for one element.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinePenOpacityEvent(
    val elementId: String,
    val opacity: Double,
) : WhiteboardEvent()
