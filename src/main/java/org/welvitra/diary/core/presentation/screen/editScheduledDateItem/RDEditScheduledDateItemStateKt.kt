/*
 * Converts the edit screen's view state into its render-data form, passing each nested value
 * through its own converter. Nullable sources stay null through the ?. chains. persistedData is
 * serialized and then stringified, so it becomes a string or null. The media list is converted
 * element by element.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIScheduledDateItemCalendarSession
import serializable.toSerializable

/**
 * toRefreshEditingData is copied into the field named toResetEditingData. Every other value keeps
 * its own name.
 */
fun EditScheduledDateItemViewState.toRD(): RDEditScheduledDateItemState {
    return RDEditScheduledDateItemState(
        persistedData = persistedData?.toSerializable()?.stringify(),
        persistedUI = persistedUI?.toRDUIScheduledDateItemCalendarSession(),
        editingUI = editingUI?.toRDUIScheduledDateItemCalendarSession(),
        identifier = identifier?.toCoreRD(),
        findValidDateDone = findValidDateDone,
        findValidDateResult = findValidDateResult?.toRD(),
        toResetEditingData = toRefreshEditingData,
        notifyExportedToGoogleCalendar = notifyExportedToGoogleCalendar,
        orderToSet = orderToSet,
        newParentCreated = newParentCreated?.toRD(),
        loading = loading,
        deleted = deleted,
        donePreparingDateScheduler = donePreparingDateScheduler?.toRDUIItem(),
        mediasFromDragDropToAdd = mediasFromDragDropToAdd.map { it.toRD() }
    ).apply {
        // Inside apply, this is the new render state, and its properties share names with the view
        // state's. So this@toRD is needed to read the source, because unqualified names would read
        // back the target's own values.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
