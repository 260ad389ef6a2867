package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/** Update a freeText element's content (JSON string). */
@Serializable
data class UpdateFreeTextContentEvent(
    val elementId: String,
    val contentJson: String?,
) : WhiteboardEvent()
