/*
 * Drives loading of upcoming key planner items: on creation it starts event emission, then watches
 * database updates for scheduled items and schedulers. Each trigger, plus one at start, fires a
 * LoadEvent built from the view state's current filters, which the event composer turns into a use
 * case. The watch runs in coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class UpcomingKeyPlannerItemsCoordinator(
    viewState: UpcomingKeyPlannerItemsViewState,
    eventComposer: UpcomingKeyPlannerItemsEventComposer,
    resultComposer: UpcomingKeyPlannerItemsResultComposer
) : BaseCoordinator<UpcomingKeyPlannerItemsViewState, UpcomingKeyPlannerItemsEvent, UpcomingKeyPlannerItemsEventComposer>(
    "UpcomingKeyPlannerItems",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()
        // debounce(300) collapses bursts, so updates at 0, 100 and 200 ms give one load about 300
        // ms after the last; onStart comes after debounce, so the first load is not delayed.
        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel, SchedulerModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(
                    LoadEvent(
                        filter = viewState.filter?.toSerializable(),
                        range = viewState.range?.toSerializable(),
                        includeBacklog = viewState.includeBacklog,
                        priority = viewState.priority?.map { it.toSerializable() },
                        block = viewState.block?.map { it.toSerializable() },
                    )
                )
            }
            .launchIn(coordinatorScope)
    }
}
