package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator

class CalendarCoordinator(
        private val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
        private val timelineCoordinator: TimelineCoordinator,
        viewState: CalendarViewState,
        eventComposer: CalendarEventComposer,
        resultComposer: CalendarResultComposer
) :
        BaseCoordinator<CalendarViewState, CalendarEvent, CalendarEventComposer>(viewState, eventComposer, resultComposer) {

    init {

        coordinateDataStreamAndStartEventEmission()

        observeForEvent(DateChangeEvent::class.java)
                .observeOn(DI.schedulers.main)
                .map { QueryBuilder.createdInDate(it.date) }
                .subscribe {
                    timelineCoordinator.clearEntries()
                    timelineCoordinator.updateEntries(it)
                }
                .disposeOnDestroy()

        observeForEvent(DateChangeEvent::class.java).subscribe {
            todosOfTheDayCoordinator.query(it.date)
        }.disposeOnDestroy()

        fireEvent(MonthChangeEvent(viewState.date))

        EventBus.onDatabaseUpdated(TodoModel).subscribe {
                    fireEvent(MonthChangeEvent(viewState.date))
                }
                .disposeOnDestroy()

        timelineCoordinator.onStartPickingEntriesMode().subscribe {
            fireResult(ToStartPickingEntries)
        }.disposeOnDestroy()

        timelineCoordinator.onStopPickingEntriesMode().subscribe {
            fireResult(ToStopPickingEntries)
        }.disposeOnDestroy()


        todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
            fireResult(if (it > 0) HasTodos else TodosEmpty)
        }.disposeOnDestroy()
    }

    /**
     * Destroys both child coordinators that were passed in, then runs the base teardown.
     */
    override fun destroy() {
        timelineCoordinator.destroy()
        todosOfTheDayCoordinator.destroy()
        super.destroy()
    }


}
