/*
 * Serializable whiteboard event carrying a list of element ids to delete in one event.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class DeleteElementsEvent(
    val elementIds: List<String>,
    ): WhiteboardEvent()
