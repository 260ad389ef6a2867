/*
 * Starts event emission, then reloads the month plan whenever any of seven model databases reports
 * an update. Update signals are debounced by 200 ms, and one initial signal is injected at start.
 * Each surviving signal fires a LoadEvent for the view state's current month, and the flow is
 * collected in coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class MonthPlannerCoordinator(viewState: MonthPlannerViewState,
                              eventComposer: MonthPlannerEventComposer,
                              resultComposer: MonthPlannerResultComposer): BaseCoordinator<MonthPlannerViewState, MonthPlannerEvent, MonthPlannerEventComposer>(
        "MonthPlanner", viewState, eventComposer, resultComposer
) {

    init {
        startEventEmission()

        EventBus.onDatabasesUpdatedFlow(
            ScheduledItemModel,
            HabitModel,
            HabitRecordModel,
            TaskModel,
            DayItemModel,
            DayBlockInfoModel,
            DayThemeInfoModel
        )
            .debounce(200)
            .onStart {
                // Emitted before any update, so the month loads once at start without waiting for
                // a database change.
                emit(Unit)
            }
            .onEach {
                // Reads viewState.month on each emission, so a reload uses the month current at
                // that moment.
                fireEvent(LoadEvent(viewState.month.toSerializable()))
            }
                .launchIn(coordinatorScope)
    }
}
