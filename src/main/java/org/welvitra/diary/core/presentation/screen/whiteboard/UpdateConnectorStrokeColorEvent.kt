/*
 * Serializable whiteboard event carrying an element id, a hex color string and an optional integer
 * color mode that defaults to null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorStrokeColorEvent(
    val elementId: String,
    val colorHex: String,
    val colorMode: Int? = null,
) : WhiteboardEvent()
