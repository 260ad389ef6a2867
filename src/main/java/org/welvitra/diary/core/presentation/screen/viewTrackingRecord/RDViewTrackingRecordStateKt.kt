/*
 * Converts the screen's view state into render data: the initialized UI, cast to UITrackingRecord,
 * becomes the record, and the shared render flags are copied over.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITrackingRecord
import entity.support.ui.UITrackingRecord

fun ViewTrackingRecordViewState.toRD() : RDViewTrackingRecordState{
    return RDViewTrackingRecordState(
        (getInitializedUI() as UITrackingRecord?)?.toRDUITrackingRecord()
    ).apply {
        renderContent = toRenderContent
        // this@toRD is needed because inside apply the new state's properties of the same name
        // would shadow the view state's.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
