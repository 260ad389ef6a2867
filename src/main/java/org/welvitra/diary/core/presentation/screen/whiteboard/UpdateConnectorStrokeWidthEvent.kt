/*
 * Serializable whiteboard event carrying a connector element's id and a stroke width as a Double.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorStrokeWidthEvent(val elementId: String, val width: Double) : WhiteboardEvent()
