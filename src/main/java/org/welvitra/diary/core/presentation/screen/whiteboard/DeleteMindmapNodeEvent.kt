/*
 * Serializable whiteboard event naming a mindmap element and the node to delete.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMindmapNodeEvent(val mindmapElementId: String, val nodeId: String) : WhiteboardEvent()
