/*
 * Serializable whiteboard event pairing an element id with a nullable hex colour string.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateShapeFillColorEvent(val elementId: String, val colorHex: String?) : WhiteboardEvent()
