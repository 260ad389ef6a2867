/*
 * Serializable whiteboard event pairing an element id with group-type JSON text that may be null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBacklogGroupTypeEvent(
    val elementId: String,
    val groupTypeJson: String?
) : WhiteboardEvent()
