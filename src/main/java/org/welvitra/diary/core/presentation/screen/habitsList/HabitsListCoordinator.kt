/*
 * Drives the habits list screen by turning data changes into query events. On construction it
 * starts event emission, then listens for updates to habit and habit record data, collapses bursts
 * with a 300 ms debounce, and fires a query built from the view state's query spec. The listener
 * runs in the coordinator's scope.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class HabitsListCoordinator(
    repositories: Repositories,
    viewState: HabitsListViewState,
    eventComposer: HabitsListEventComposer,
    resultComposer: HabitsListResultComposer
) : BaseCoordinator<HabitsListViewState, HabitsListEvent, HabitsListEventComposer>
    (viewType = "HabitsList",
    viewState =  viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer) {
    init {
        startEventEmission()

        EventBus.onDatabasesUpdatedFlow(HabitModel, HabitRecordModel)
            .debounce(300)
            .onStart {
                // Sits after debounce, so the first load fires at once instead of waiting 300 ms.
                emit(Unit)
            }
            .onEach {
                // querySpec is read each time an update arrives, not captured once at init.
                fireEvent(
                    QueryEvent(viewState.querySpec)
                )
            }
            .launchIn(coordinatorScope)
    }

}
