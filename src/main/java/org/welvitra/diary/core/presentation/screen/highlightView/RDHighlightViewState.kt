/*
 * Converts the mutable HighlightViewViewState into a data-class snapshot for rendering. The four
 * screen fields become constructor values, and the base ViewState flags are then copied onto the
 * RDState properties.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD

data class RDHighlightViewState(
        val highlight: RDUIEmbedding.Highlight?,
        val isLoading: Boolean,
        val entityExists: Boolean,
        val showAddCommentSheet: Boolean
) : RDState()

fun HighlightViewViewState.toRD() = RDHighlightViewState(
    highlight = highlight?.toRD() as? RDUIEmbedding.Highlight,
    isLoading = isLoading,
    entityExists = entityExists,
    showAddCommentSheet = showAddCommentSheet
).also { rd ->
    rd.renderContent = toRenderContent
    rd.finished = finished
    rd.progressIndicatorShown = progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rd.showInAppNotification = showInAppNotification?.toRD()
}
