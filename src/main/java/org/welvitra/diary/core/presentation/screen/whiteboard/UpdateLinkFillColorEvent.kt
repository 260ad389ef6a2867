/*
 * Serializable whiteboard event carrying an element id and a nullable fill color hex string.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinkFillColorEvent(
    val elementId: String,
    val colorHex: String?
) : WhiteboardEvent()
