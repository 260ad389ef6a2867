package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import entity.entityData.toMoodAndFeels
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import entity.support.toItem
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.entity.toItem
import org.joda.time.DateTime

/**
 * Its constructor values are only handed on to the use cases it builds. The one exception is
 * repositories, which the comment branch also queries directly.
 */
class TodoSectionsTimelineEventComposer(
        val viewState: TodoSectionsTimelineViewState,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val photoFileHelper: PhotoFileHelper,
        val userDAO: UserDAO,
        val notificationHelper: NotificationHelper
) : EventComposer<TodoSectionsTimelineEvent> {

    override fun toUseCase(event: TodoSectionsTimelineEvent): List<UseCase> = when (event) {
        is QueryEvent -> listOf(TodoSectionsTimelineUseCase.Query(viewState.todo, repositories, viewState.withDecorators, viewState.items))
        is MarkOnDueSectionAsDoneEvent -> listOf(TodoSectionUseCase.MarkAsDone(event.id, DateTime(), repositories))
        is DismissOnDueSectionEvent -> listOf(TodoSectionUseCase.Dismiss(event.id, DateTime(), repositories))
        is DeferUntilTomorrowEvent -> listOf(TodoSectionUseCase.DeferUntilTomorrow(event.todoSection, repositories, notificationScheduler, userDAO, notificationHelper))
        is UpdateIntervalEvent -> listOf(TodoSectionUseCase.UpdateInterval(event.todoSection, event.start, event.end, repositories, notificationScheduler, userDAO, notificationHelper))
        is ChangeFinishedSectionStateToDoneEvent -> listOf(TodoSectionUseCase.ChangeConsumedSectionStateToDone(event.sectionId, repositories))
        is ChangeFinishedSectionStateToDismissedEvent -> listOf(TodoSectionUseCase.ChangeConsumedSectionStateToDismissed(event.sectionId, repositories))
        is DeleteEvent -> listOf(TodoSectionUseCase.Delete(event.todoSection, repositories))
        is AddCommentEvent -> listOfNotNull(repositories.getItemBlocking(event.commentable)?.let { CommentUseCase.SaveNew(CommentFactory.newComment(event.text, it.toItem(), repositories.shouldEncrypt), repositories) })
        is UpdateCommentEvent -> listOf(CommentUseCase.SaveEdit(event.comment, event.newText, repositories))
        is DeleteCommentEvent -> listOf(CommentUseCase.Delete(event.comment, repositories))
        is SetMoodEvent -> listOf(MoodUseCase.SetMood(event.moodAndFeels?.toMoodAndFeels(), event.hasMood, repositories))
        is SetReminderEvent -> listOf(ReminderUseCase.ForEntity(event.todoSection.toItem(TodoSectionModel), event.reminderTime, notificationScheduler, repositories))
        is UndoConsumeTodoSectionEvent -> listOf(TodoSectionUseCase.UndoConsumed(event.id, repositories))
        is SetTodoSectionTimeOfDayConsumedEvent -> listOf(TodoSectionUseCase.SetTimeOfDayConsumed(event.time, event.todoSection, repositories))
        is RescheduleTodoSectionEvent -> listOf(TodoSectionUseCase.Reschedule(event.todoSection, event.dateStart, event.todoSectionInterval, repositories))
    }
}
