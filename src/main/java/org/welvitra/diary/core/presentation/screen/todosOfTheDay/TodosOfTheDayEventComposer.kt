package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.compareDateToToday
import org.joda.time.DateTime

class TodosOfTheDayEventComposer(
        val viewState: TodosOfTheDayViewState,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val userDAO: UserDAO,
        val notificationHelper: NotificationHelper
): EventComposer<TodosOfTheDayEvent> {

    override fun toUseCase(event: TodosOfTheDayEvent): List<UseCase> {
        val uc = when(event) {
            is QueryEvent -> {
                // compareDateToToday is expected to give -1, 0 or 1. For example, yesterday gives
                // -1, which leads to ToClear. Any other value throws IllegalArgumentException, and
                // the message calls compareDateToToday a second time.
                val uc = when(event.date.compareDateToToday()) {
                    -1 -> JustResult(ToClear)
                    0 -> TodoUseCase.GetScheduleForToday(repositories, viewState.container, viewState.types)
                    // Only the future branch passes event.date on, and the today branch never
                    // receives it.
                    1 -> TodoUseCase.GetScheduleForFutureDate(event.date,
                            viewState.types, viewState.container, repositories)
                    else -> throw IllegalArgumentException("get this result when compare date: ${event.date.compareDateToToday()}")
                }
                listOf(uc)
            }
            is MarkAsDoneEvent -> listOf(TodoSectionUseCase.MarkAsDone(event.id, DateTime.now(), repositories))
            is DismissEvent -> listOf(TodoSectionUseCase.Dismiss(event.id, DateTime.now(), repositories))
            is DeferUntilTomorrowEvent -> {
                // Mark-as-done and dismiss above stamp DateTime.now() when the use case is built,
                // and the interval update below ends at event.start plus event.interval.
                listOf(TodoSectionUseCase.DeferUntilTomorrow(
                        event.todoSection,
                        repositories,
                        notificationScheduler, userDAO, notificationHelper))
            }
            is UpdateIntervalEvent -> listOf(
                    TodoSectionUseCase.UpdateInterval(
                        event.todoSection,
                        event.start,
                        event.start.plusInterval(event.interval),
                        repositories,
                        notificationScheduler, userDAO, notificationHelper
            ))
            is DeleteEvent -> listOf(TodoSectionUseCase.Delete(event.todoSection, repositories))
            is MarkAsFinishedEvent -> listOf(TodoUseCase.MarkAsFinished(event.todo, repositories))
            is SetReminderEvent -> listOf(ReminderUseCase.ForEntity(
                    Item(TodoSectionModel, event.todoSection),
                    event.dateTime, notificationScheduler, repositories))
            is UndoConsumeTodoSectionEvent -> listOf(TodoSectionUseCase.UndoConsumed(event.id, repositories))
        }
        return uc
    }
}
