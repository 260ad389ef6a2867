/*
 * Converts a DrawerViewState into RDDrawerState. Each nested field goes through its own converter,
 * and null optionals stay null.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile

fun DrawerViewState.toRD(): RDDrawerState {
    return RDDrawerState(
        dashboardViewId = dashboardViewId.toRD(),
        showContentForModel = showContentForModel?.toRD(),
        items = items.map { it.toRD() },
        userInfo = userInfo?.toRD(),
        avatarJIFile = avatarJIFile?.toRDUIJIFile(),
        entriesCount = entriesCount,
        themeMode = themeMode.toRD(),
        isPremiumUser = isPremiumUser,
        systemNotificationDisabled = systemNotificationDisabled
    ).also {
        // Base-state fields are not constructor parameters, so they are set after construction;
        // renderContent comes from toRenderContent.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
