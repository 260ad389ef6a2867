/*
 * Coordinates the day planner screen by passing its view state and composers to the base
 * coordinator under the view type "DayPlanner". On creation it subscribes to updates of eight
 * database models and, for each resulting signal, fires a LoadForDateEvent for the day to show.
 * The subscription runs in coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class DayPlannerCoordinator(
    initialDate: DateTimeDate,
    viewState: DayPlannerViewState,
    eventComposer: DayPlannerEventComposer,
    resultComposer: DayPlannerResultComposer,

    ) : BaseCoordinator<DayPlannerViewState, DayPlannerEvent, DayPlannerEventComposer>(
    viewType = "DayPlanner",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    init {
        startEventEmission()

        // A burst of updates arriving less than 200 ms apart yields one reload, 200 ms after the
        // last of them; onStart sits after debounce, so its initial signal is not delayed and the
        // plan loads at once.
        EventBus.onDatabasesUpdatedFlow(
            SchedulerModel,
            ScheduledItemModel,
            DayItemModel,
            TaskModel,
            HabitModel,
            DayBlockInfoModel,
            DayThemeInfoModel,
            EmbeddingModel
        )
            .debounce(200)
            .onStart { emit(Unit) }
            .onEach {
                // Reloads the date of the plan already shown; before any plan has loaded, dayPlan
                // is null and initialDate is used.
                fireEvent(LoadForDateEvent(viewState.dayPlan?.date?.toSerializable() ?: initialDate.toSerializable()))
            }
            .launchIn(coordinatorScope)
    }

}
