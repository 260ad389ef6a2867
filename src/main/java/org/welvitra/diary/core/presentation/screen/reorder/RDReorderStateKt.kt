/*
 * Converts the reorder view state into its render-data snapshot.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import presentation.communication.renderData.toRD

/**
 * The model and each item go through their own toRD, and item order is kept, so an empty list
 * stays empty. The flags are not constructor parameters, so they are set on the new object
 * afterwards.
 */
fun ReorderViewState.toRD() = RDReorderState(model = model.toRD(), items = items.map { it.toRD() }).also {
    // The source property is toRenderContent, not renderContent.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
