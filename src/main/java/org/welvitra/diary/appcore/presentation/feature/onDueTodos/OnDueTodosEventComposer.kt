package org.welvitra.diary.appcore.presentation.feature.onDueTodos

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

/**
 * Holds every dependency the use cases need, so the event classes stay plain data. viewState is
 * read inside each mapping, so a query sees the state at the moment its event arrives.
 */
class OnDueTodosEventComposer(val viewState: OnDueTodosViewState,
                              val repositories: Repositories,
                              val reminderScheduler: ReminderScheduler,
                              val photoStorage: PhotoStorage,
                              val swatchExtractor: SwatchExtractor,
                              val userDAO: UserDAO
) : BaseEventComposer<OnDueTodosEvent>() {

    /**
     * Returns seven streams, one for each handled event type. Because ofType drops events of other
     * classes, an OnDueTodosEvent subclass with no entry here produces no use case.
     */
    override fun toActionObservable(events: Observable<OnDueTodosEvent>): ArrayList<Observable<out UseCase>> {
        // DateTime() runs once per event, so an event handled later records that later moment, not
        // the time the streams were built.
        return arrayListOf(
                events.ofType(QueryOnDueTodosEvent::class.java)
                        .map { TodoUseCase.GetOnDueTodoSections(repositories, viewState.todoSections.today, viewState.container) },
                events.ofType(MarkAsDoneEvent::class.java)
                        .map { TodoSectionUseCase.MarkAsDone(it.id, DateTime(), repositories) },
                events.ofType(DismissEvent::class.java)
                        .map { TodoSectionUseCase.Dismiss(it.id, DateTime(), repositories) },
                events.ofType(DeferUntilTomorrowEvent::class.java)
                        .map { TodoSectionUseCase.DeferUntilTomorrow(it.todoSection, repositories, reminderScheduler, userDAO) },
                events.ofType(UpdateIntervalEvent::class.java)
                        .map { TodoSectionUseCase.UpdateInterval(it.todoSection, it.start, it.end, repositories, reminderScheduler, userDAO) },
                events.ofType(SetReminderEvent::class.java)
                        .map { ReminderUseCase.ForEntity(it.todoSection, it.reminderTime, reminderScheduler, repositories) },
                events.ofType(DeleteEvent::class.java)
                        .map { TodoSectionUseCase.Delete(it.todoSection, repositories, photoStorage) }
        )
    }
}
