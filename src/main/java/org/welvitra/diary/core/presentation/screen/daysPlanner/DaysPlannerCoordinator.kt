/*
 * Drives the days planner screen by reloading the plan for its date range: the start-up load fires
 * at once, and each later burst of changes to the six watched planner tables fires one more load
 * after things settle.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class DaysPlannerCoordinator(
        viewState: DaysPlannerViewState,
        eventComposer: DaysPlannerEventComposer,
        resultComposer: DaysPlannerResultComposer
) :
        BaseCoordinator<DaysPlannerViewState, DaysPlannerEvent, DaysPlannerEventComposer>("DaysPlanner", viewState, eventComposer, resultComposer) {
    init {
        // Started before the flow below fires its first event.
        startEventEmission()
        // Load once on start, then reload whenever planner-related data changes
        EventBus.onDatabasesUpdatedFlow(SchedulerModel, ScheduledItemModel, DayItemModel, TaskModel, DayBlockInfoModel, DayThemeInfoModel).debounce(400).onStart { emit(Unit) }.onEach {
            // The range is read at each firing, so reloads use the current range; onStart follows
            // debounce, so only later updates wait for 400 ms of quiet.
            fireEvent(LoadEvent(viewState.range.toSerializable()))
        }.launchIn(coordinatorScope)
    }
}
