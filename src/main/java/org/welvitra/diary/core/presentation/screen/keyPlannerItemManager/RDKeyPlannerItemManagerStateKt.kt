/*
 * Converts the mutable view state into an RDKeyPlannerItemManagerState. View and content are
 * converted only when non-null, and search text and limit are copied. The inherited render,
 * finished, progress and notification fields are then set inside also, because they are not
 * constructor parameters.
 */
@file:JvmName("RDKeyPlannerItemManagerStateKt")

package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import presentation.communication.renderData.toRD

fun KeyPlannerItemManagerViewState.toRD(): RDKeyPlannerItemManagerState {
    return RDKeyPlannerItemManagerState(
        view = uiView?.toRD(),
        textSearch = textSearch,
        limit = limit,
        content = content?.toRD()
    ).also {
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
