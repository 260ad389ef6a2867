/*
 * Drives the habit drop schedule screen. It passes the view state and both composers to the base
 * coordinator, then fires a load event at start and again after each burst of habit, embedding or
 * scheduler changes.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class HabitDropScheduleCoordinator(viewState: HabitDropScheduleViewState, eventComposer: HabitDropScheduleEventComposer, resultComposer: HabitDropScheduleResultComposer) : BaseCoordinator<HabitDropScheduleViewState, HabitDropScheduleEvent, HabitDropScheduleEventComposer>("HabitDropSchedule", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()

        // Reload on start and whenever habits, embeddings or schedulers change
        EventBus.onDatabasesUpdatedFlow(HabitModel, EmbeddingModel, SchedulerModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                // The startup emit sits after debounce, so the first load runs at once. Later
                // changes less than 300 ms apart merge into one load.
                fireEvent(LoadDataEvent)
            }
            .launchIn(coordinatorScope)
    }


}
