/*
 * Converts the edit view state into render data, stringifying the item info and converting the
 * optional UI.
 */
@file:JvmName("RDEditScheduledItemInfoStateKt")

package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import presentation.communication.renderData.toRD
import serializable.toSerializable

fun EditScheduledItemInfoViewState.toRD(): RDEditScheduledItemInfoState {
    return RDEditScheduledItemInfoState(
        data = this.data.toSerializable().stringify(),
        ui = this.ui?.toRD()
    ).also {
        // Base render flags are copied after construction; the notification stays null when none
        // is set.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
