/*
 * Builds an RDMapState from a MapViewState by converting each marker and search result with its
 * toRD, then copying the screen's status flags inside apply.
 */
package org.welvitra.diary.core.presentation.screen.map

import presentation.communication.renderData.toRD

fun MapViewState.toRD(): RDMapState {
    return RDMapState(
            this.markers.map { it.toRD() },
            this.searchResult.map { it.toRD() }
    ).apply {
        // Inside apply, this@toRD names the source MapViewState, not the RDMapState being built.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
