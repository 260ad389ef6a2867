package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.extensionFunction.compareDateToToday
import org.joda.time.DateTime

class TodosOfTheDayEventComposer(val viewState: TodosOfTheDayViewState,
                                 val repositories: Repositories,
                                 val photoStorage: PhotoStorage,
                                 val reminderScheduler: ReminderScheduler,
                                 val userDAO: UserDAO): BaseEventComposer<TodosOfTheDayEvent>() {

    override fun toActionObservable(events: Observable<TodosOfTheDayEvent>): ArrayList<Observable<out UseCase>> {
        val queryObservable = events.ofType(QueryEvent::class.java)
                .map {
                    // compareDateToToday is expected to return -1, 0 or 1. A past date clears the
                    // list through JustResult(ToClear) and runs no query. Today builds the full
                    // schedule. A future date uses only the date and repositories, so the
                    // container and types are ignored.
                    when(it.date.compareDateToToday()) {
                        -1 -> JustResult(ToClear)
                        // The current viewState.occurrences is passed in, and the result's
                        // diffResult is applied to the state later.
                        0 -> TodoUseCase.GetScheduleForToday(repositories, it.container, viewState.occurrences, it.types)
                        1 -> TodoUseCase.GetScheduleForFutureDate(it.date, repositories)
                        else -> {
                            // Any other comparison value throws here, inside the map, which ends
                            // the query stream with an error.
                            throw java.lang.IllegalArgumentException("get this result when compare date: ${it.date.compareDateToToday()}")
                        }
                    }
                }

        val markAsDoneObservable = events.ofType(MarkAsDoneEvent::class.java)
                .map {
                    // DateTime() is the time at which the event is mapped, and it is recorded as
                    // when the section was done.
                    TodoSectionUseCase.MarkAsDone(it.id, DateTime(), repositories)
                }
        val dismissObservable = events.ofType(DismissEvent::class.java)
                .map {
                    TodoSectionUseCase.Dismiss(it.id, DateTime(), repositories)
                }
        val deferUntilTomorrowObservable = events.ofType(DeferUntilTomorrowEvent::class.java)
                .map {
                    TodoSectionUseCase.DeferUntilTomorrow(it.todoSection, repositories,
                            reminderScheduler, userDAO)
                }
        val updateIntervalObservable = events.ofType(UpdateIntervalEvent::class.java)
                .map {
                    // The start and end from the event are passed on unchanged, together with the
                    // reminder scheduler and user DAO.
                    TodoSectionUseCase.UpdateInterval(it.todoSection, it.start, it.end, repositories, reminderScheduler, userDAO)
                }
        val deleteObservable = events.ofType(DeleteEvent::class.java).map {
            // Deleting needs photoStorage as well as the repositories, unlike the other section
            // actions.
            TodoSectionUseCase.Delete(it.todoSection, repositories, photoStorage)
        }

        val markAsFinishedObservable = events.ofType(MarkAsFinishedEvent::class.java)
                .map {
                    TodoUseCase.MarkAsFinished(it.todoId, repositories)
                }


        // Seven streams are returned, one for each event type handled above, and an event type not
        // listed here produces no use case.
        return arrayListOf(queryObservable, markAsDoneObservable, dismissObservable, deferUntilTomorrowObservable, updateIntervalObservable, deleteObservable, markAsFinishedObservable)
    }
}
