/*
 * Turns the screen's user events into use-case actions, with one stream per event type, each
 * filtered with ofType and mapped to an Action built from the repositories it needs. Query events
 * pick one of three outcomes from how their date compares with today: clear the list, load today's
 * schedule, or load a future date's schedule. Mark-as-done and dismiss stamp the current time as
 * each event arrives. The returned list holds the streams in event-type order and does not merge
 * them.
 */
package org.welvitra.diary.feature.todosOfTheDay

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.usecase.todoSection.TodoSectionUseCase
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.todo.TodoRepository
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.utils.extensionFunction.compareDateToToday
import org.joda.time.DateTime

class TodosOfTheDayEventComposer(
        val viewState: TodosOfTheDayViewState,
        val repositories: Repositories,
        val todoRepository: TodoRepository,
        val todoSectionRepository: TodoSectionRepository,
        val entryRepository: EntryRepository
) : BaseEventComposer<TodosOfTheDayEvent>() {
    override fun toActionObservable(events: Observable<TodosOfTheDayEvent>): ArrayList<Observable<out Action>> {

        return arrayListOf(
                events.ofType(QueryEvent::class.java)
                        .map {
                            // Only -1, 0 and 1 are handled; any other value throws inside the
                            // stream. For example, yesterday's date gives -1, so no query runs and
                            // ToClear empties the list.
                            when (compareDateToToday(it.date)) {
                                -1 -> JustResult(ToClear)
                                // Today's schedule is looked up by the event's container, and the
                                // event date is not passed.
                                0 -> TodoUseCase.GetScheduleForToday(todoSectionRepository, it.container)
                                // A future date is queried by its date alone, and the container is
                                // ignored here.
                                1 -> TodoUseCase.GetScheduleForFutureDate(it.date, todoRepository, todoSectionRepository)
                                else -> throw IllegalArgumentException("get this result when compare date: ${compareDateToToday(it.date)}")
                            }

                            } ,

                events.ofType(MarkAsDoneEvent::class.java)
                        .map {
                            // DateTime() is evaluated inside map, so the completion time is when
                            // the event is processed, not when the action later runs.
                            TodoSectionUseCase.MarkAsDone(it.id, DateTime(), repositories)
                        },
                events.ofType(DismissEvent::class.java)
                        .map {
                            TodoSectionUseCase.Dismiss(it.id, DateTime(), repositories)
                        },
                events.ofType(DeferUntilTomorrowEvent::class.java)
                        .map {
                            // Deferral passes only the section id and the section repository, with
                            // no timestamp.
                            TodoSectionUseCase.DeferUntilTomorrow(it.id, todoSectionRepository)
                        },
                events.ofType(UpdateIntervalEvent::class.java)
                        .map {
                            // The new start and end are passed through unchanged from the event.
                            TodoSectionUseCase.UpdateInterval(it.id, it.start, it.end, todoSectionRepository)
                        },
                events.ofType(MarkTodoAsFinishedEvent::class.java)
                        .map {
                            TodoUseCase.MarkAsFinished(
                                    it.todoId,
                                    todoRepository,
                                    todoSectionRepository
                            )
                        }
        )
    }
}
