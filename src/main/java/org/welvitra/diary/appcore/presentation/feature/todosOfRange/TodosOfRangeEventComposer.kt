package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.joda.time.DateTime

class TodosOfRangeEventComposer(
        val viewState: TodosOfRangeViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor,
        val reminderScheduler: ReminderScheduler,
        val userDAO: UserDAO
        ) : BaseEventComposer<TodosOfRangeEvent>() {
    /**
     * Each entry filters with ofType, so an event reaches only the mapping for its own class, and
     * an event class with no entry here yields no use case.
     */
    override fun toActionObservable(events: Observable<TodosOfRangeEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(QueryEvent::class.java).map {
                    // The range comes from the event's start and endExclusive, not from the view
                    // state's own fields of the same names.
                    TodoUseCase.GetOnDueTodoSectionsForARange(it.start, it.endExclusive, viewState.container,
                            viewState.excludeForToday, repositories, viewState.todoSections,
                            photoStorage, swatchExtractor)
                },

                events.ofType(MarkAsDoneEvent::class.java).map {
                    // DateTime() takes the current time when the event is mapped, not when the use
                    // case later runs.
                    TodoSectionUseCase.MarkAsDone(it.id, DateTime(), repositories)
                },

                events.ofType(DismissEvent::class.java).map {
                    TodoSectionUseCase.Dismiss(it.id, DateTime(), repositories)
                },

                events.ofType(DeferUntilTomorrowEvent::class.java).map {
                    TodoSectionUseCase.DeferUntilTomorrow(it.todoSection, repositories, reminderScheduler, userDAO)
                },

                events.ofType(UpdateIntervalEvent::class.java).map {
                    TodoSectionUseCase.UpdateInterval(it.todoSection, it.start, it.end,
                            repositories, reminderScheduler, userDAO)
                },

                events.ofType(SetReminderEvent::class.java).map {
                    ReminderUseCase.ForEntity(it.todoSection, it.reminderTime, reminderScheduler, repositories)
                },

                events.ofType(DeleteEvent::class.java).map {
                    TodoSectionUseCase.Delete(it.todoSection, repositories, photoStorage)
                }

        )
    }
}
