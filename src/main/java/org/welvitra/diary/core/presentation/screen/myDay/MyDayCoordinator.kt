/*
 * Keeps the My Day screen loaded by firing QueryForRangeEvent for the view state's range. On
 * construction it starts event emission and queries once. It then subscribes to database updates
 * for eleven model types, debounced so a burst of writes yields one query. It also subscribes to
 * app-resume events, which re-query only when the user was last in the foreground yesterday. Both
 * subscriptions run in coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.AppResumedToForegroundEvent
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.presentation.screen.user.UserViewState

import presentation.screen.myDay.MyDayConfigs

class MyDayCoordinator(
    configs: MyDayConfigs,
    preferences: Preferences,
    userViewState: UserViewState,
    viewState: MyDayViewState,
    eventComposer: MyDayEventComposer,
    resultComposer: MyDayResultComposer
) : BaseCoordinator<MyDayViewState, MyDayEvent, MyDayEventComposer>(
    "MyDay",
    viewState,
    eventComposer,
    resultComposer
) {

    init {
        startEventEmission()

        // Initial load for whatever range the view state holds at construction.
        fireEvent(QueryForRangeEvent(viewState.range))

        // debounce(300) waits for 300 ms of quiet, so ten updates 100 ms apart fire a single query
        // 300 ms after the last one.
        EventBus.onDatabasesUpdatedFlow(
            TimelineRecordModel, NoteModel, TaskInfoModel, TaskInstanceModel,
            HabitModel, HabitRecordModel, DayItemModel, SchedulerModel,
            ScheduledItemModel, TrackerModel, TrackingRecordModel
        )
            .debounce(300)
            .onEach {
                // viewState.range is read each time this runs, not captured at init, so the range
                // current at that moment is the one re-queried.
                fireEvent(
                    QueryForRangeEvent(
                        viewState.range
                    ))
            }
            .launchIn(coordinatorScope)

        // When the app comes back on a new day, re-query, moving to the next range if today is outside the current one
        AppEventBus.onEventFlow()
            .filterIsInstance<AppResumedToForegroundEvent>()
            .onEach {
                // Only a last-foreground time that falls on yesterday passes; a null time, or one
                // from today or several days back, fires nothing here.
                if (userViewState.lastTimeForeground?.toDateTimeDate()?.isYesterday == true) {
                    // The day range is built with the week start from preferences; if today lies
                    // inside it the same range is queried, otherwise the range from nextRange() is
                    // queried instead.
                    fireEvent(
                        QueryForRangeEvent(
                            if (viewState.range.dayRange(preferences.getWeekStart()).checkIncluded(
                                    DateTimeDate()
                                )
                            ) viewState.range else viewState.range.nextRange()
                        ))
                }
            }
            .launchIn(coordinatorScope)
    }
}
