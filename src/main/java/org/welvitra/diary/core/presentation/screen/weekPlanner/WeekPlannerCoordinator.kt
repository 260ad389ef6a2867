/*
 * Coordinates the week planner screen by starting event emission and then reloading the current
 * week whenever any listed data model changes. Database update signals are debounced by 200
 * milliseconds, so a burst of writes leads to one load. An initial emission from onStart makes the
 * first load happen right away. Each load fires a LoadEvent, which the event composer turns into a
 * use case.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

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

class WeekPlannerCoordinator(
    viewState: WeekPlannerViewState,
    eventComposer: WeekPlannerEventComposer,
    resultComposer: WeekPlannerResultComposer
): BaseCoordinator<WeekPlannerViewState, WeekPlannerEvent, WeekPlannerEventComposer>("WeekPlanner", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()

        // The flow is launched in coordinatorScope, so it stops collecting when that scope is
        // cancelled.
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
                .onStart { emit(Unit) }
                .onEach {
                    fireEvent(LoadEvent(viewState.week.toSerializable()))
                }.launchIn(coordinatorScope)
    }
}
