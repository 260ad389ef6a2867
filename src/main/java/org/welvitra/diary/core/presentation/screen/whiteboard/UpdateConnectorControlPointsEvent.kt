/*
 * Serializable whiteboard event carrying one connector element's control-point offsets for its
 * from and to ends, with each of the four coordinates allowed to be null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorControlPointsEvent(
    val elementId: String,
    val fromControlOffsetX: Double?,
    val fromControlOffsetY: Double?,
    val toControlOffsetX: Double?,
    val toControlOffsetY: Double?
) : WhiteboardEvent()
