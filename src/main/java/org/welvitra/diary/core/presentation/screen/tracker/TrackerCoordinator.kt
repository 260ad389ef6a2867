/*
 * Drives the tracker screen by firing load events for the tracker and its statistics. It fires
 * them through the entity helper's callback and again whenever tracking records or this tracker
 * change in the database. Database notifications are merged and debounced before reloading. Event
 * emission is started before the helper is initialized.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import entity.Tracker
import entity.support.toItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.ViewEntityCoordinatorHelper
import serializable.toSerializable

class TrackerCoordinator(
    id: String,
    viewState: TrackerViewState,
    eventComposer: TrackerEventComposer,
    resultComposer: TrackerResultComposer
) : BaseCoordinator<TrackerViewState, TrackerEvent, TrackerEventComposer>(
    "Tracker", viewState, eventComposer, resultComposer
) {

    /**
     * Bound to this tracker's item, built from `id` and `TrackerModel`.
     */
    private val helper: ViewEntityCoordinatorHelper<Tracker>
    init {
        helper = ViewEntityCoordinatorHelper(coordinatorScope, id.toItem(TrackerModel), {
            fireEvent(LoadTrackerEvent)
            // Statistics are requested with the range and optional top-calendar configs of the
            // `viewState` passed to the constructor.
            fireEvent(LoadStatisticsEvent(viewState.statisticsRange.toSerializable(), viewState.customTopCalendarChartConfigs?.toSerializable()))
        })

        // Reload when tracking records or this tracker change
        merge(EventBus.onDatabaseUpdatedFlow(TrackingRecordModel), EventBus.onSingleItemUpdatedFlow(id.toItem(TrackerModel)))
            .debounce(500L)
            .onEach {
                fireEvent(LoadTrackerEvent)
                fireEvent(LoadStatisticsEvent(viewState.statisticsRange.toSerializable(), viewState.customTopCalendarChartConfigs?.toSerializable()))
            }.launchIn(coordinatorScope)

        // Started before `helper.init` so that events fired from the helper's callback come after
        // emission has begun.
        startEventEmission()
        helper.init()
    }

}
