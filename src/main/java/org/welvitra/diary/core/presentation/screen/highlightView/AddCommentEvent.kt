/*
 * Serializable highlight-view event carrying new comment text as a JSON string.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import kotlinx.serialization.Serializable

@Serializable
data class AddCommentEvent(
    val textJson: String,
) : HighlightViewEvent()
