/*
 * Converts the tracking record view state into render data by mapping the initialized UI record
 * and copying the shared render flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITrackingRecord
import entity.support.ui.UITrackingRecord

fun TrackingRecordViewState.toRD(): RDTrackingRecordState {
    return RDTrackingRecordState(
        record = (getInitializedUI() as UITrackingRecord?)?.toRDUITrackingRecord()
    ).also {
        // The base RDState fields are set after construction because the constructor takes only
        // record.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
