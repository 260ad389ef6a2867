package org.welvitra.diary.screen.calendar

import io.realm.Realm
import org.welvitra.diary.android.EventBus
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator

class CalendarCoordinator(private val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
                          private val entriesListCoordinator: EntriesListCoordinator,
                          viewState: CalendarViewState,
                          eventComposer: CalendarEventComposer,
                          resultComposer: CalendarResultComposer,
                          realm: Realm,
                          schedulers: Schedulers)
    : BaseCoordinator<CalendarViewState, CalendarEvent, UseCaseActionComposer, CalendarEventComposer>(
    viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers
) {

    init {
        // Sets up the base pipeline first; the fireEvent and fireResult calls later in this init
        // block feed into it.
        coordinateDataStreamAndStartEventEmission()

        observeForEvent(DateChangeEvent::class.java)
                .observeOn(schedulers.main)
                .map {
                    EntriesInfo.forDate(it.date)
                }
                .subscribe {
                    // Cleared first so the update starts from an empty list instead of adding to
                    // the previous date's entries.
                    entriesListCoordinator.clearEntries()
                    entriesListCoordinator.updateEntries(it)
                }
                .disposeOnDestroy()

        // A second, separate subscription to the same event that does not switch to the main
        // scheduler, so the query runs on whichever thread emits the event.
        observeForEvent(DateChangeEvent::class.java)
                .subscribe {
                    todosOfTheDayCoordinator.query(it.date)
                }
                .disposeOnDestroy()

        // Loads day info for the month held in view state as soon as the screen starts.
        fireEvent(MonthChangeEvent(viewState.date))

        EventBus.onTodosUpdated()
                .subscribe {
                    fireEvent(MonthChangeEvent(viewState.date))
                }
                .disposeOnDestroy()

        entriesListCoordinator.onStartPickingEntriesMode()
                .subscribe {
                    fireResult(ToStartPickingEntries)
                }
                .disposeOnDestroy()

        entriesListCoordinator.onStopPickingEntriesMode()
                .subscribe {
                    fireResult(ToStopPickingEntries)
                }
                .disposeOnDestroy()

        todosOfTheDayCoordinator.onQueryTodaySuccessWithSize()
                .subscribe {
                    fireResult(if (it > 0) HasTodos else TodosEmpty)
                }
                .disposeOnDestroy()
    }

    /**
     * This coordinator destroys both child coordinators it was given, after its own base cleanup.
     */
    override fun destroy() {
        super.destroy()
        entriesListCoordinator.destroy()
        todosOfTheDayCoordinator.destroy()
    }
}
