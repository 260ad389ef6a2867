/*
 * Serializable whiteboard event carrying a node id and nullable title, body and swatch hex
 * strings.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMindmapNodeEvent(
    val nodeId: String,
    val title: String?,
    val body: String?,
    val swatchHex: String?,
) : WhiteboardEvent()
