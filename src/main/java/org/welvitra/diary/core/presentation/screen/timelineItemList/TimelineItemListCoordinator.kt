/*
 * Drives the timeline list screen. On creation it starts event emission and fires a query built
 * from the configs. It fires that same query again whenever the entry databases update, debounced
 * to 500 ms on the main thread. The subscription is released when the coordinator is destroyed.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import presentation.screen.timelineItemList.TimelineItemListConfigs
import serializable.toSerializable

class TimelineItemListCoordinator(
        configs: TimelineItemListConfigs,
        viewState: TimelineItemListViewState,
        eventComposer: TimelineItemListEventComposer,
        resultComposer: TimelineItemListResultComposer
): BaseCoordinator<TimelineItemListViewState, TimelineItemListEvent, TimelineItemListEventComposer>(
        "TimelineItemList",
        viewState, eventComposer, resultComposer
) {

    init {
        // Emission starts before the first fireEvent, so the initial query goes out on a stream
        // that is already running.
        startEventEmission()
        fireEvent(QueryEvent(configs.toSerializable()))

        // Re-query whenever entries change in the database
        EventBus.onDatabasesUpdated(EntryModel)
                .debounceMillisMain(500)
                .subscribeThreadLocal {
                    // A burst of updates that arrive within 500 ms of each other produces only one
                    // re-query here.
                    fireEvent(QueryEvent(configs.toSerializable()))
                }
                .disposeOnDestroy()
    }
}
