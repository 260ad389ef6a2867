/*
 * Serializable whiteboard event pairing a template title with the ids of the selected elements.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class SaveWhiteboardTemplateEvent(
    val title: String,
    val selectedElementIds: List<String>
) : WhiteboardEvent()
