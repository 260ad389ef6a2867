/*
 * Builds render data from the viewer view state, mapping each media with toRD; the shared render
 * flags and the notification are assigned afterwards in also, because the constructor takes only
 * the screen fields.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import presentation.communication.renderData.toRD

fun MediasViewerViewState.toRD(): RDMediasViewerState {
    return RDMediasViewerState(
        medias = medias?.map { it.toRD() },
        startAt = startAt,
        configsItems = configsItems
    ).also {
        it.renderContent = toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
