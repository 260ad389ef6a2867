/*
 * Reloads the planner section whenever scheduled items, tasks or goals change, by firing LoadEvent
 * into the base coordinator's event pipeline. Database updates are debounced. One extra emission
 * added at start triggers the first load without waiting for any change.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class PlannerSectionCoordinator(
    viewState: PlannerSectionViewState,
    eventComposer: PlannerSectionEventComposer,
    resultComposer: PlannerSectionResultComposer): BaseCoordinator<PlannerSectionViewState, PlannerSectionEvent, PlannerSectionEventComposer>("PlannerSection", viewState, eventComposer, resultComposer) {

    init {
        // Event emission is started before the database flow is launched below, which fires
        // events.
        startEventEmission()
        // Three saves at 0, 100 and 200 ms give one reload at 500 ms. The onStart emission comes
        // after the debounce, so it is not delayed.
        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel, TaskModel, GoalModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(LoadEvent)
            }.launchIn(coordinatorScope)
    }

}
