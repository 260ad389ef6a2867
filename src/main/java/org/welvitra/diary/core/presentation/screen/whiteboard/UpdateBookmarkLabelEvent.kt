package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * User set (or cleared) the label of a bookmark. [label] is the new value, or null.
 */
@Serializable
data class UpdateBookmarkLabelEvent(val elementId: String, val label: String?) : WhiteboardEvent()
