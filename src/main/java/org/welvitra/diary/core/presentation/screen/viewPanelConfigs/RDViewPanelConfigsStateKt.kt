/*
 * Builds render data from the view state: ui and the in-app notification are converted only when
 * non-null, and the shared render flags are copied over.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import presentation.communication.renderData.toRD

fun ViewPanelConfigsViewState.toRD() = RDViewPanelConfigsState(
        ui = ui?.toRD()
).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
