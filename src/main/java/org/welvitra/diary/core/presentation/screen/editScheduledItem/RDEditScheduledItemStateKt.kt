/*
 * Converts the screen's view state into its render form field by field, turning nested domain
 * values into RD counterparts and leaving nulls as null.
 */
@file:JvmName("RDEditScheduledItemStateKt")

package org.welvitra.diary.core.presentation.screen.editScheduledItem

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem
import presentation.communication.renderData.toRDUIScheduledItem

import serializable.toSerializable

fun EditScheduledItemViewState.toRD(): RDEditScheduledItemState {
    // toRefreshEditingData feeds toResetEditingData and donePreparingScheduler feeds
    // donePreparingDateScheduler; persistedData is serialized then stringified, so a null item
    // gives a null string.
    return RDEditScheduledItemState(
        persistedData = persistedData?.toSerializable()?.stringify(),
        persistedUI = persistedUI?.toRDUIScheduledItem(),
        editingUI = editingUI?.toRDUIScheduledItem(),
        identifier = identifier?.toRD(),
        findValidDateDone = findValidDateDone,
        findValidDateResult = findValidDateResult?.toRD(),
        toResetEditingData = toRefreshEditingData,
        notifyExportedToGoogleCalendar = notifyExportedToGoogleCalendar,
        orderToSet = orderToSet,
        newParentCreated = newParentCreated?.toRD(),
        loading = loading,
        deleted = deleted,
        donePreparingDateScheduler = donePreparingScheduler?.toRDUIItem(),
        mediasFromDragDropToAdd = mediasFromDragDropToAdd
    ).also {
        // These RDState properties are not constructor parameters, so they are set after
        // construction, and the data class's copy() and equals() ignore them.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
