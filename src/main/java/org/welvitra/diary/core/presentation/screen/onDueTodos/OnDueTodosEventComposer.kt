package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.UserDAO
import org.joda.time.DateTime

/**
 * Holds only the collaborators that the created use cases need and keeps no state of its own.
 */
class OnDueTodosEventComposer(val viewState: OnDueTodosViewState,
                              val repositories: Repositories,
                              val notificationScheduler: NotificationScheduler,
                              val photoFileHelper: PhotoFileHelper,
                              val userDAO: UserDAO,
                              val notificationHelper: NotificationHelper
): EventComposer<OnDueTodosEvent> {
    /**
     * Every branch returns a one-item list. The when has no else branch, so a new event type needs
     * its own branch here before this compiles.
     */
    override fun toUseCase(event: OnDueTodosEvent): List<UseCase> = when (event) {
        is QueryOnDueTodosEvent -> listOf(TodoUseCase.GetOnDueTodoSections(repositories, viewState.todoSections.today, viewState.container))
        is MarkAsDoneEvent -> listOf(TodoSectionUseCase.MarkAsDone(event.id, DateTime(), repositories))
        is DismissEvent -> listOf(TodoSectionUseCase.Dismiss(event.id, DateTime(), repositories))
        is UndoConsumeTodoSectionEvent -> listOf(TodoSectionUseCase.UndoConsumed(event.id, repositories))
        is DeferUntilTomorrowEvent -> listOf(
                TodoSectionUseCase.DeferUntilTomorrow(event.todoSection, repositories, notificationScheduler, userDAO, notificationHelper)
        )
        is UpdateIntervalEvent -> listOf(
                TodoSectionUseCase.UpdateInterval(
                        event.todoSection, event.start, event.start.plusInterval(event.interval), repositories, notificationScheduler, userDAO, notificationHelper
                )
        )
        is SetReminderEvent -> listOf(ReminderUseCase.ForEntity(Item(TodoSectionModel, event.todoSection), event.reminderTime, notificationScheduler, repositories))
        is DeleteEvent -> listOf(TodoSectionUseCase.Delete(event.todoSection, repositories))
    }
}
