package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * User edited a card: its title and/or content. [title] and [contentJson] may each be null.
 */
@Serializable
data class UpdateCardEvent(
    val elementId: String,
    val title: String?,
    val contentJson: String?,
) : WhiteboardEvent()
