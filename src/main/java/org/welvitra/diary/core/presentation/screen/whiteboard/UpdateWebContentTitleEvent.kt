/*
 * Serializable whiteboard event pairing an element id with an optional title.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWebContentTitleEvent(val elementId: String, val title: String?) : WhiteboardEvent()
