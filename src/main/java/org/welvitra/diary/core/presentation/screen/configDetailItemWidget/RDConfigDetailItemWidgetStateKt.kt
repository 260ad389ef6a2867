/*
 * Converts the view state into its render-data snapshot. The two screen fields go to the
 * constructor, and the base state flags are then copied onto the new object.
 */
@file:JvmName("RDConfigDetailItemWidgetStateKt")

package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import presentation.communication.renderData.toRD

fun ConfigDetailItemWidgetViewState.toRD(): RDConfigDetailItemWidgetState {
    return RDConfigDetailItemWidgetState(
            editLabelsViewId = editLabelsViewId.toRD(),
            notifyWidgetCreated = notifyWidgetCreated
    ).also {
        // The source property toRenderContent is stored as renderContent.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        // A null notification stays null; otherwise it is converted to render data too.
        it.showInAppNotification = this.showInAppNotification?.run {
            this.toRD()
        }
    }
}
