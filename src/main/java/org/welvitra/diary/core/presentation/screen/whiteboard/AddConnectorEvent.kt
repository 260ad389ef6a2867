/*
 * A serializable whiteboard event describing a connector from one element's anchor to an optional
 * target element, anchor or coordinates.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Only fromElementId and fromAnchor are required; when decoding, absent fields take their
 * defaults: null, 0 for toAnchor, 1 for style.
 */
@Serializable
data class AddConnectorEvent(
    val fromElementId: String,
    val fromAnchor: Int,
    val toElementId: String? = null,
    val toAnchor: Int = 0,
    val toX: Double? = null,
    val toY: Double? = null,
    val style: Int = 1,
    val fromNodeId: String? = null,
    val toNodeId: String? = null,
) : WhiteboardEvent()
