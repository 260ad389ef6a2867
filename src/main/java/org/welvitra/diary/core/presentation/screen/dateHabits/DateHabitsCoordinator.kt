/*
 * Keeps the date-habits screen loaded. It merges three kinds of signal into one flow: database
 * updates to scheduled items, habits and schedulers, NewDayEvent, and AppResumedToForegroundEvent.
 * Each emission fires a LoadEvent built from the current DateHabitsViewState.
 * DateHabitsEventComposer then turns that event into the use case that fetches the reminders.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NewDayEvent
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.AppResumedToForegroundEvent
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class DateHabitsCoordinator(
    viewState: DateHabitsViewState,
    eventComposer: DateHabitsEventComposer,
    resultComposer: DateHabitsResultComposer
): BaseCoordinator<DateHabitsViewState, DateHabitsEvent, DateHabitsEventComposer>(
    "DateHabits",
    viewState,
    eventComposer,
    resultComposer
) {
    /**
     * The flow is collected in coordinatorScope. debounce(300) turns a burst of signals arriving
     * within 300 ms, such as three tables updated together, into one load. onStart sits after
     * debounce, so the first load is not delayed.
     */
    init {
        startEventEmission()

        // Reload on data changes, a new day, or returning to the foreground; also once on start
        merge(
            EventBus.onDatabasesUpdatedFlow(ScheduledItemModel, HabitModel, SchedulerModel),
            EventBus.onEventFlow().filterIsInstance<NewDayEvent>(),
            AppEventBus.onEventFlow().filterIsInstance<AppResumedToForegroundEvent>()
        )
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                // viewState is read anew on each emission, so the latest filter and loadAll are
                // sent. When isToday holds, a freshly built DateTimeDate() is sent in place of the
                // stored date.
                fireEvent(
                    LoadEvent(
                        if (viewState.isToday) DateTimeDate().toSerializable() else viewState.date.toSerializable(),
                        viewState.filter?.toSerializable(),
                        viewState.loadAll
                    )
                )
            }
            .launchIn(coordinatorScope)
    }
}
