package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.TodoModel
import entity.support.toItem
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.ToFinishView
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.joda.time.DateTime

/**
 * Holds no state of its own. Every use case is built from viewState as it is when the event
 * arrives.
 */
class TodoEventComposer(
    val viewState: TodoViewState,
    val repositories: Repositories,
    val storage: PhotoStorage,
    val stringResource: StringResource,
    val photoFileHelper: PhotoFileHelper,
    val scheduler: NotificationScheduler,
    val removeAdsChallengeDAO: RemoveAdsChallengeDAO,
    val connectivity: Connectivity,
    val processKeeper: ProcessKeeper,
    val notificationScheduler: NotificationScheduler

) : EventComposer<TodoEvent> {

    /**
     * End of the selected day if that day is after today, otherwise the current time.
     */
    private fun getDateConsumeForOnDueSection(): DateTime {
        return if (viewState.selectedDate!!.isAfterToday) DateTime(viewState.selectedDate!!.getWithTzEndDay())
        else DateTime()
    }

    override fun toUseCase(event: TodoEvent): List<UseCase> {
        return when (event) {
            is LoadPhotosEvent -> listOf<UseCase>(PhotoUseCase.GetUIPhotosForContainer(viewState.id.toItem(TodoModel), null, repositories, viewState.photos))
            is CheckAndDownloadMissingPhotosEvent -> listOf<UseCase>(PhotoUseCase.CheckAndDownloadIfMissing(viewState.id.toItem(TodoModel), repositories))
            is DataChangedEvent -> listOf(repositories.todos.getBlocking(viewState.id)?.let { JustResult(GotTodo(it)) } ?: JustResult(ToFinishView))
            is DeleteEvent -> listOf(TodoUseCase.Delete(viewState.todo, repositories))
            is MarkAsFinishedEvent -> listOf(TodoUseCase.MarkAsFinished(viewState.todo, repositories))
            is MarkAsNotFinishedEvent -> listOf(TodoUseCase.MarkAsNotFinished(viewState.todo, repositories))

            is RemovePhotoEvent -> listOf(PhotoUseCase.Delete(event.photo, viewState.todo, repositories))
            is AddPhotosEvent -> listOf<UseCase>(PhotoUseCase.NewPhotos(event.photos, null,
                viewState.photos.lastOrNull()?.entity, repositories, viewState.todo))

            is AddReminderEvent -> listOf(TodoUseCase.SaveEditedAndSchedule(viewState.todo.applyChangeCopy { todoReminders = todoReminders.toMutableList().also { it.add(event.reminder) } },
                viewState.todo, repositories, scheduler, removeAdsChallengeDAO, event))

            is RemoveReminderEvent -> listOf(TodoUseCase.SaveEditedAndSchedule(viewState.todo.applyChangeCopy { todoReminders = todoReminders.toMutableList().also { it.remove(event.reminder) } },
                viewState.todo, repositories, scheduler, removeAdsChallengeDAO, event))
            is EditLabelsEvent ->
                listOf(EntityUseCase.SaveEdited(viewState.todo.toItem(), repositories) {
                    applyChangeCopy { editDetailItems(event.labelsToAdd, event.labelToRemove) }
                })


        }
    }

}
