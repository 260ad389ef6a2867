/*
 * Serializable whiteboard event carrying a new line pen color string for one element; colorMode
 * may be omitted and defaults to null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinePenColorEvent(
    val elementId: String,
    val colorHex: String,
    val colorMode: Int? = null,
) : WhiteboardEvent()
