/*
 * Converts the view state into render data by converting the state data first, then copying the
 * inherited flags and the optional notification onto the new object.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import presentation.communication.renderData.toRD

fun SetLockScreenPinViewState.toRD() = RDSetLockScreenPinState(stateData = stateData.toRD()).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
