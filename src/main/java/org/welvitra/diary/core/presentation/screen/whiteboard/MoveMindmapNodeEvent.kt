/*
 * Serializable whiteboard event carrying a node's id, its source and destination mindmap element
 * ids, and a new parent node id that may be null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class MoveMindmapNodeEvent(
    val sourceMindmapElementId: String,
    val nodeId: String,
    val newParentNodeId: String?,
    val destinationMindmapElementId: String
) : WhiteboardEvent()
