/*
 * Converts a ViewEntityViewState into render data, copying the constructor fields and turning the
 * UI and notification into render data through their own toRD.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import presentation.communication.renderData.toRD

fun ViewEntityViewState.toRD(): RDViewEntityState {
    val result = RDViewEntityState(
        loading = loading,
        ui = ui?.toRD(),
        data = data
    )
    // The constructor takes only loading, ui and data, so these are set afterwards; renderContent
    // is taken from toRenderContent.
    result.renderContent = toRenderContent
    result.finished = finished
    result.progressIndicatorShown = progressIndicatorShown
    result.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    result.showInAppNotification = showInAppNotification?.toRD()
    return result
}
