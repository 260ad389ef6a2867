/*
 * Copies view state into render data, converting the content info and notification only when they
 * are present.
 */
@file:JvmName("RDOrganizerContentInfoStateKt")

package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import presentation.communication.renderData.toRD

fun OrganizerContentInfoViewState.toRD(): RDOrganizerContentInfoState {
    return RDOrganizerContentInfoState(
            info = this.contentInfo?.toRD()
    ).also {
        // The render flag is read from toRenderContent, not from a property named renderContent.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        // A null notification stays null in the render data.
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
