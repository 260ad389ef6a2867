/*
 * Keeps the day-planning screen loaded. It listens for database updates to scheduling, day item,
 * task, block and theme models, and seeds the stream with one value so the first load happens at
 * once. Each emission fires a LoadForDateEvent for the date held in the view state. The
 * subscription is disposed when the coordinator is destroyed.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import com.badoo.reaktive.observable.startWithValue
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import serializable.toSerializable
import ui.DayUndertakings

class DayPlanningCoordinator(
    initialDate: DateTimeDate,
    viewState: DayPlanningViewState,
    eventComposer: DayPlanningEventComposer,
    resultComposer: DayPlanningResultComposer
) :BaseCoordinator<DayPlanningViewState, DayPlanningEvent, DayPlanningEventComposer>("DayPlanning", viewState, eventComposer, resultComposer){
    init {
        // Runs before the subscription below is set up, because that subscription's seeded value
        // fires the first load event.
        startEventEmission()
        // Reload the shown day whenever planning-related data changes, and once right away
        disposeOnDestroy(
            subscribeThreadLocal(
                EventBus.onDatabasesUpdated(DateSchedulerModel, ScheduledDateItemModel, DayItemModel, TaskModel,
                    DayBlockInfoModel, DayThemeInfoModel,
                )
                    .debounceMillisMain(200)
                    .startWithValue(Any())
            ){
                // Bursts of updates arriving within 200 ms collapse into one reload. Once
                // dayUndertakings holds a loaded day, that date is reloaded; while it is null,
                // initialDate is used.
                val date = viewState.dayUndertakings?.date ?: initialDate
                fireEvent(LoadForDateEvent(date.toSerializable()))
            }
        )
    }
}
