/*
 * Serializable whiteboard event pairing an element id with an integer mindmap layout mode.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMindmapLayoutModeEvent(
    val elementId: String,
    val layoutMode: Int,
) : WhiteboardEvent()
