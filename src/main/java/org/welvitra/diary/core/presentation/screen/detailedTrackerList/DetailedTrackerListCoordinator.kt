/*
 * Drives the detailed tracker list screen by passing its view state and composers to the base
 * coordinator and then starting event emission. It then fires a load event at startup and again
 * after tracker or tracking-record updates. Each load event carries the scope's container in
 * serialized form, or null when there is no scope or container. The subscription is disposed when
 * the coordinator is destroyed.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import com.badoo.reaktive.observable.startWithValue
import component.architecture.ScopedConfigs
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import serializable.toSerializable

class DetailedTrackerListCoordinator(
    configs: ScopedConfigs,
    viewState: DetailedTrackerListViewState,
    eventComposer: DetailedTrackerListEventComposer,
    resultComposer: DetailedTrackerListResultComposer
) : BaseCoordinator<DetailedTrackerListViewState, DetailedTrackerListEvent, DetailedTrackerListEventComposer>(
        "DetailedTrackerList",
        viewState,
        eventComposer,
        resultComposer,
        false
) {
    init {

        startEventEmission()

        // Load once at start, then reload whenever trackers or tracking records change
        disposeOnDestroy(EventBus.onDatabasesUpdated(TrackerModel, TrackingRecordModel).debounceMillisMain(500).startWithValue(Any()).subscribeThreadLocal {
            // The emitted value is ignored, including the placeholder seed, so every emission
            // simply builds a fresh load event for the current scope.
            fireEvent(LoadEvent(configs.scope?.container?.toSerializable()))
        })
    }
}
