/*
 * Serializable whiteboard event naming one element by id and the integer type to convert it to.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class ConvertElementTypeEvent(
    val elementId: String,
    val targetElementType: Int,
    ) : WhiteboardEvent()
