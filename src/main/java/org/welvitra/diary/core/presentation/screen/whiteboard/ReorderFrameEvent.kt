/*
 * Serializable whiteboard event that gives the frame with frameId a new Double order value.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class ReorderFrameEvent(val frameId: String, val newOrder: Double) : WhiteboardEvent()
