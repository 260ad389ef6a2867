/*
 * Serializable whiteboard event carrying the id of a single element to delete.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class DeleteElementEvent(
    val elementId: String,
): WhiteboardEvent()
