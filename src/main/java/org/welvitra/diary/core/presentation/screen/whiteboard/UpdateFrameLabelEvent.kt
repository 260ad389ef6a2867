package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Update a frame element's label. */
@Serializable
data class UpdateFrameLabelEvent(
    val elementId: String,
    val label: String?,
) : WhiteboardEvent()
