package org.welvitra.diary.core.presentation.screen.highlightView

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding

/**
 * Render-data snapshot of the highlight view state, for the rendering side.
 */
data class RDHighlightViewState(
        val highlight: RDUIEmbedding.Highlight?,
        val isLoading: Boolean,
        val entityExists: Boolean,
        val showAddCommentSheet: Boolean
) : RDState()
