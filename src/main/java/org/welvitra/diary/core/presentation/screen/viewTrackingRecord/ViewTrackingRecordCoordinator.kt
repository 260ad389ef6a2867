/*
 * Coordinator for the tracking record screen, registered with BaseCoordinator under the name
 * ViewTrackingRecord. It builds a helper for the record item derived from the id and gives it a
 * callback that fires LoadTrackingRecordEvent, which the event composer turns into a load use
 * case.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import entity.TrackingRecord
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.ViewEntityCoordinatorHelper

class ViewTrackingRecordCoordinator(
    id: String,
    viewState: ViewTrackingRecordViewState,
    eventComposer: ViewTrackingRecordEventComposer,
    resultComposer: ViewTrackingRecordResultComposer
) : BaseCoordinator<ViewTrackingRecordViewState, ViewTrackingRecordEvent, ViewTrackingRecordEventComposer>(
    "ViewTrackingRecord",
    viewState,
    eventComposer,
    resultComposer
) {

    private val helper = ViewEntityCoordinatorHelper<TrackingRecord>(
        coordinatorScope,
        id.toItem(TrackingRecordModel)
    ) {
        fireEvent(LoadTrackingRecordEvent)
    }


    /**
     * helper is declared above this block, so Kotlin has already constructed it when helper.init()
     * runs; initializers and init blocks run in declaration order.
     */
    init {
        startEventEmission()
        helper.init()
     }

}
