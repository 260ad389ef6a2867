/*
 * Keeps the planner history screen loaded by wiring its view state and composers into a base
 * coordinator named "PlannerHistory". On construction it fires one LoadEvent, then fires it again
 * whenever ScheduledItemModel databases report an update.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class PlannerHistoryCoordinator(
    viewState: PlannerHistoryViewState,
    eventComposer: PlannerHistoryEventComposer,
    resultComposer: PlannerHistoryResultComposer
) : BaseCoordinator<PlannerHistoryViewState, PlannerHistoryEvent, PlannerHistoryEventComposer>(
    "PlannerHistory",
    viewState,
    eventComposer,
    resultComposer
) {

    init {
        startEventEmission()
        // A burst of updates within 500 ms yields a single reload. The onStart step sits after
        // debounce, so the first load is not delayed.
        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel)
            .debounce(500)
            // Emit once up front so the history loads before any database update arrives
            .onStart { emit(Unit) }
            .onEach {
                // The view state is read at each firing, so every request uses the block, types
                // and limit it holds at that moment.
                fireEvent(LoadEvent(viewState.block.toSerializable(), viewState.types?.map { it.toSerializable() }, viewState.limit))
            }
            .launchIn(coordinatorScope)
    }

}
