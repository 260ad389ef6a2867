/*
 * Coordinates the tracking record screen. The base coordinator passes events through the event and
 * result composers. A view-entity helper, built on the coordinator scope, watches the record's
 * item and fires LoadEvent from its callback.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import entity.TrackingRecord
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.ViewEntityCoordinatorHelper

class TrackingRecordCoordinator(
    viewState: TrackingRecordViewState,
    eventComposer: TrackingRecordEventComposer,
    resultComposer: TrackingRecordResultComposer
) : BaseCoordinator<TrackingRecordViewState, TrackingRecordEvent, TrackingRecordEventComposer>("TrackingRecord", viewState, eventComposer, resultComposer) {
    /**
     * The view state's entity id is wrapped as a TrackingRecordModel item for the helper to track.
     */
    private val helper = ViewEntityCoordinatorHelper<TrackingRecord>(coordinatorScope, viewState.entityId.toItem<TrackingRecord>(TrackingRecordModel)) {
        fireEvent(LoadEvent)
    }

    init {
        // Event emission starts before the helper is initialized.
        startEventEmission()
        helper.init()
    }
}
