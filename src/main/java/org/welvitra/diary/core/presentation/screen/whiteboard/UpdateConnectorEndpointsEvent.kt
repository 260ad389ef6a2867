/*
 * Whiteboard event carrying endpoint data for element elementId: each end may give an element with
 * anchor index, x/y coordinates, or a node id, all optional. Unset values default to null, and
 * anchors default to 0.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorEndpointsEvent(
    val elementId: String,
    val fromElementId: String? = null,
    val fromAnchor: Int = 0,
    val fromX: Double? = null,
    val fromY: Double? = null,
    val toElementId: String? = null,
    val toAnchor: Int = 0,
    val toX: Double? = null,
    val toY: Double? = null,
    val fromNodeId: String? = null,
    val toNodeId: String? = null,
) : WhiteboardEvent()
