/*
 * Converts the view state into its render-data snapshot. Nullable fields are converted only when
 * present, and the data is stringified.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import presentation.communication.renderData.toRD
import serializable.toSerializable

fun EditDayStructureViewState.toRD(): RDEditDayStructureState = RDEditDayStructureState(
        dataInitialized = dataInitialized,
        date = date?.toRD(),
        ui = ui?.toRD(),
        data = data?.toSerializable()?.stringify()
).apply {
    renderContent = toRenderContent
    // this@toRD names the view state, because inside apply a bare this is the snapshot.
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
