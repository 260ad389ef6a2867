/*
 * Converts MediasViewState into RDMediasState, copying the list, the loading flag and the
 * inherited render fields.
 */
package org.welvitra.diary.core.presentation.screen.medias

import presentation.communication.renderData.toRD

fun MediasViewState.toRD(): RDMediasState {
    // A null media list becomes an empty list, so the render data never holds null.
    val list = medias?.map { it.toRD() } ?: listOf()
    return RDMediasState(list, isLoading).also {
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
