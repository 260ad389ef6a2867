/*
 * Immutable render-data copy of the thumbnail view state, with its elements already converted to
 * render form.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding

data class RDWhiteboardThumbnailState(
    val noteId: String,
    val versionKey: String,
    val elements: List<RDUIEmbedding.WhiteboardElement>,
    val loading: Boolean,
    val loadError: String?
) : RDState()
