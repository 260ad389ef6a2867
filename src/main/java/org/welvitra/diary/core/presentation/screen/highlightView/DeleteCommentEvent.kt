/*
 * Serializable highlight-view event that identifies a comment's text by id for deletion.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCommentEvent(
    val commentTextId: String,
) : HighlightViewEvent()
