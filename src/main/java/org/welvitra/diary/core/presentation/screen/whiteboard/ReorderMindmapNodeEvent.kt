/*
 * Serializable whiteboard event that gives the mindmap node with nodeId a new Double order value.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class ReorderMindmapNodeEvent(val nodeId: String, val newOrder: Double) : WhiteboardEvent()
