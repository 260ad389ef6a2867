package org.welvitra.diary.core.presentation.screen.planningCalendar

import com.badoo.reaktive.observable.merge
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class PlanningCalendarCoordinator(
        repositories: Repositories,
        viewState: PlanningCalendarViewState,
        eventComposer: PlanningCalendarEventComposer,
        resultComposer: PlanningCalendarResultComposer
) : BaseCoordinator<PlanningCalendarViewState, PlanningCalendarEvent, PlanningCalendarEventComposer>("PlanningCalendar", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()

        fireEvent(RangeChangedEvent(viewState.calendarFrom, viewState.calendarTo))
        // Both model notifications are merged and debounced by 50 ms, so a burst of writes fires
        // one reload. The range is read from viewState when the debounced signal arrives.
        disposeOnDestroy(
                merge(EventBus.onDatabaseUpdated(TodoSectionModel), EventBus.onDatabaseUpdated(TodoModel)).debounceMillisMain(50).subscribeThreadLocal {
                    fireEvent(RangeChangedEvent(viewState.calendarFrom, viewState.calendarTo))
                }
        )
    }

    fun onSelectedDateChanged(action: (DateTimeDate) -> Unit) {
        // Every event passes through this listener, but only SelectDateEvent invokes the action.
        listenToEvent {
            if (it is SelectDateEvent) action(it.date)
        }
    }
}
