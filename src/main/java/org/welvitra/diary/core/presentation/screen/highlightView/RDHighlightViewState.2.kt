package org.welvitra.diary.core.presentation.screen.highlightView

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD

/**
 * A safe cast turns any embedding other than a Highlight into null instead of throwing; the
 * remaining fields are set after construction.
 */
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
