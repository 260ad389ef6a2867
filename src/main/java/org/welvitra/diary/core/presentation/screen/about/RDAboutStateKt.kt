/*
 * Copies an AboutViewState into a new RDAboutState, then fills the inherited render fields from
 * the view state: renderContent takes toRenderContent, and a null in-app notification stays null,
 * otherwise it goes through its own toRD.
 */
package org.welvitra.diary.core.presentation.screen.about

import presentation.communication.renderData.toRD

fun AboutViewState.toRD(): RDAboutState {
    return RDAboutState(
        versionName = versionName,
        encryptionKey = encryptionKey,
        chinaModeEnabled = chinaModeEnabled,
        chinaModeStatus = chinaModeStatus
    ).also { rdState ->
        rdState.renderContent = toRenderContent
        rdState.finished = finished
        rdState.progressIndicatorShown = progressIndicatorShown
        rdState.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        rdState.showInAppNotification = showInAppNotification?.toRD()
    }
}
