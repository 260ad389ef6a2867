/*
 * Serializable highlight-view event pairing a comment text id with its replacement JSON text.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import kotlinx.serialization.Serializable

@Serializable
data class EditCommentEvent(
    val commentTextId: String,
    val newTextJson: String,
) : HighlightViewEvent()
