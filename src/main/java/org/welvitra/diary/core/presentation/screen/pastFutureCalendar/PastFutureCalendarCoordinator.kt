/*
 * Ties the past/future calendar screen to database changes. A change to timeline records,
 * scheduled items or snapshots fires two load events, and both are built from the current view
 * state. The view state and both composers go to the base coordinator under the name
 * "PastFutureCalendar".
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class PastFutureCalendarCoordinator(
        viewState: PastFutureCalendarViewState,
        eventComposer: PastFutureCalendarEventComposer,
        resultComposer: PastFutureCalendarResultComposer
): BaseCoordinator<
        PastFutureCalendarViewState,
        PastFutureCalendarEvent,
        PastFutureCalendarEventComposer>
        (
        "PastFutureCalendar",
        viewState,
        eventComposer,
        resultComposer) {

    init {
        // This runs before the subscription below, because its onStart fires events straight away.
        startEventEmission()

        // Updates that arrive within 300 ms of each other collapse into one reload. onStart comes
        // after debounce, so its Unit triggers an immediate first load without waiting for a
        // change.
        EventBus.onDatabasesUpdatedFlow(TimelineRecordModel, ScheduledItemModel, SnapshotModel)
                .debounce(300)
                .onStart { emit(Unit) }
                .onEach {
                    // The view state is read at every reload, so a changed focused month or
                    // changed configs take effect on the next update.
                    fireEvent(LoadWithConfigsEvent(viewState.configs.toSerializable()))
                    fireEvent(LoadWithFocusedMonthEvent(
                            viewState.focusedMonth.toSerializable(),
                            viewState.configs.toSerializable()
                    ))
                }
                .launchIn(coordinatorScope)
    }
}
